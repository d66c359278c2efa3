package com.walletconnect;

/** The body of FailableToIntBiFunction's NOP function, as the shrinker moved it out. */
public final class FailableToIntBiFunctions {
    private FailableToIntBiFunctions() {
    }

    public static int applyAsInt(Object t, Object u) {
        // Always 0, whatever the arguments.
        return 0;
    }
}
