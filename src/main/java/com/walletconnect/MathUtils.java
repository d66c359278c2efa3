package com.walletconnect;

/** The shrinker's outlined alignment step: value rounded up to the next multiple of alignment. */
public final class MathUtils {
    private MathUtils() {
    }

    public static int roundUp(int value, int alignment) {
        // Alignment must be positive, because zero throws ArithmeticException. For example,
        // roundUp(13, 8) is (13+7)/8*8 = 16.
        return (value + alignment - 1) / alignment * alignment;
    }
}
