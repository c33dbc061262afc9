package app.util;

import java.math.BigInteger;

public class HashUtils {
    public static final BigInteger UNSIGNED_LONG_MODULUS = new BigInteger("2").pow(64);
    public static final BigInteger FNV_PRIME = new BigInteger("100000001b3", 16);
    public static final BigInteger FNV_OFFSET_BASIS = new BigInteger("cbf29ce484222325", 16);

    /**
     * 64-bit FNV-1a hash of the given characters; returns 0 for null.
     */
    public static long fnvHash(CharSequence s) {
        // Non-null input never maps to a fixed value, so 0 can also be a real hash.
        if (s == null) return 0;

        BigInteger hash = FNV_OFFSET_BASIS;
        int length = s.length();
        for (int i = 0; i < length; i++) {
            // Each UTF-16 char is XORed in whole. For non-ASCII text this differs from hashing the
            // UTF-8 bytes.
            hash = hash.xor(BigInteger.valueOf((long) s.charAt(i)));
            // The remainder keeps the hash in [0, 2^64) after every step.
            hash = hash.multiply(FNV_PRIME).remainder(UNSIGNED_LONG_MODULUS);
        }

        // * Max value is (2^64)-1
        // * Max Long value is (2^63)-1
        // * If value is greater than LONG_MAX, subtract UNSIGNED_LONG_MODULUS to 'wrap around'
        //   i.e. return the long you would get when overflowing Long.MAX_VALUE
        if (hash.compareTo(BigInteger.valueOf(Long.MAX_VALUE)) == 1) {
            // Example: 2^64 - 1 becomes -1.
            return hash.subtract(UNSIGNED_LONG_MODULUS).longValue();
        }

        return hash.longValue();
    }
}
