/*
 * Rounds doubles to a given number of decimal places and hashes strings to 64 bits through
 * HashUtils.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

public final class NumberUtilsKt {
    public static final double roundToDecimals(double $this$roundToDecimals, int decimalPlaces) {
        double multiplier = 1.0D;
        int index = 0;

        for(int count = decimalPlaces; index < count; ++index) {
            multiplier *= 10;
        }

        $this$roundToDecimals *= multiplier;
        // For 1.234 with 2 places, 123.4 rounds to 123, giving 1.23. rint sends exact halves to
        // the even neighbour.
        return Math.rint($this$roundToDecimals) / multiplier;
    }

    public static final long hashString64(String $this$long64BitHash) {
        Intrinsics.checkNotNullParameter($this$long64BitHash, "$this$long64BitHash");
        return HashUtils.fnvHash($this$long64BitHash);
    }
}
