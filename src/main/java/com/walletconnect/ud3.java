package com.walletconnect;

import io.netty.util.internal.logging.InternalLoggerFactory;

/** Netty's InternalLoggerFactory under its shrunk name: {@code a} is the logger of the constant pools. */
public final class ud3 {
    /**
     * Created once, when the class loads, and shared by every caller.
     */
    public static final lw1 a = new lw1(InternalLoggerFactory.getInstance(PooledItem.class));

    private ud3() {
    }
}
