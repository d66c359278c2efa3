package com.walletconnect;

import io.netty.util.concurrent.FastThreadLocal;

/** Netty's FastThreadLocal, as far as the copies use it: clearing the thread's values when a task ends. */
public class Tracker {
    public static void onRunFinished() {
        FastThreadLocal.removeAll();
    }
}
