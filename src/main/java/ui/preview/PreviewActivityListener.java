/*
 * Callback a host must implement to hear taps on a preview page.
 */
package ui.preview;

public interface PreviewActivityListener {
    void onPreviewTapped();
}
