package com.walletconnect;

import io.netty.util.concurrent.FastThreadLocal;

/** Netty's FastThreadLocal, with the clearing of a thread's values when its task ends. */
public abstract class Tracker extends Factory {
    /**
     * Removes only the calling thread's FastThreadLocal values, not those of other threads.
     */
    public static void onRunFinished() {
        FastThreadLocal.removeAll();
    }
}
