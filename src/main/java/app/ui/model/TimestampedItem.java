package app.ui.model;

import app.util.NumberUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TimestampedItem implements ListItem {
    public final long timestamp;

    /**
     * The key is not stored; only the timestamp is kept after construction.
     */
    public TimestampedItem(String key, long timestamp) {
        this.timestamp = timestamp;
    }

    // When bit 2 of the mask is set, the timestamp is derived from the key (or -1 without a key).
    public TimestampedItem(String key, long timestamp, int mask, DefaultConstructorMarker marker) {
        // For example, mask 3 with key "a" uses hashString64("a"), mask 2 with null key gives -1,
        // and mask 1 keeps the given timestamp.
        this(key, (mask & 2) != 0
                ? (key != null ? NumberUtilsKt.hashString64(key) : -1L)
                : timestamp
        );
    }

    public long getTimestamp() {
        return this.timestamp;
    }
}
