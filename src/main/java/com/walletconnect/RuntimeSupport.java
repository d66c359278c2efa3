package com.walletconnect;

/** ExecutorSession calls ensureInitialized() before it keeps its callback; there is nothing to set up here. */
public final class RuntimeSupport {
    private RuntimeSupport() {
    }

    /**
     * Does nothing, so calling it any number of times has no effect.
     */
    public static void ensureInitialized() {
    }
}
