package com.walletconnect;

import io.netty.util.internal.shaded.org.jctools.util.Pow2;

/** JCTools' Pow2 (as shaded in Netty). */
public final class PowerOfTwo {
    private PowerOfTwo() {
    }

    public static int roundUp(int value) {
        // Rounds up to a power of two: 5 gives 8, and 8 stays 8.
        return Pow2.roundToPowerOfTwo(value);
    }
}
