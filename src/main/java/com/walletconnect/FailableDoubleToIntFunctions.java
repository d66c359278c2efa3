package com.walletconnect;

/** The body of FailableDoubleToIntFunction's NOP function, as the shrinker moved it out. */
public final class FailableDoubleToIntFunctions {
    private FailableDoubleToIntFunctions() {
    }

    public static int applyAsInt(double value) {
        // Always 0, whatever the value, including NaN.
        return 0;
    }
}
