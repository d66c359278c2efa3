package com.walletconnect;

import io.netty.util.ReferenceCountUtil;

/** Netty's ReferenceCountUtil. */
public final class RefCounts {
    private RefCounts() {
    }

    /**
     * True only when this drops the count to zero; false for objects that are not reference
     * counted.
     */
    public static boolean release(Object msg) {
        return ReferenceCountUtil.release(msg);
    }
}
