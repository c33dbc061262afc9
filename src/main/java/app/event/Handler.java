/*
 * Returned by AdProvider.getAdForEvent; dispatch runs the implementation's behavior.
 */
package app.event;

public interface Handler {
    void dispatch();
}
