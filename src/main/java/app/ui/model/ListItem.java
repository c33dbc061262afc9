/*
 * Empty marker interface for list model items; TimestampedItem implements it.
 */
package app.ui.model;

public interface ListItem {
}
