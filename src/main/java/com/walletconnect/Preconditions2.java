package com.walletconnect;

import io.netty.util.internal.shaded.org.jctools.util.RangeUtil;

/** JCTools' RangeUtil argument checks (as shaded in Netty); hands on to them. */
public final class Preconditions2 {
    private Preconditions2() {
    }

    public static int checkGreaterThanOrEqual(int value, int min, String name) {
        return RangeUtil.checkGreaterThanOrEqual(value, min, name);
    }

    public static int checkLessThan(int value, int max) {
        return RangeUtil.checkLessThan(value, max, "value");
    }

    public static long checkPositive(long value, String name) {
        return RangeUtil.checkPositive(value, name);
    }
}
