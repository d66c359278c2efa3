package com.walletconnect;

/** The body of FailableIntFunction's NOP function, as the shrinker moved it out. */
public final class FailableIntFunctions {
    private FailableIntFunctions() {
    }

    public static Object apply(int value) {
        // Always null, for every int.
        return null;
    }
}
