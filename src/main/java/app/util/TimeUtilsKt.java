/*
 * Single source of the current wall-clock time in milliseconds.
 */
package app.util;

public final class TimeUtilsKt {
    public static final long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
