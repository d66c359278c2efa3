/*
 * Integer value type fixed at a bit width of 128.
 */
package com.walletconnect;

import java.math.BigInteger;

/**
 * A 128-bit integer value.
 */
public final class Integer128 extends IntValue {

    static {
        new Integer128(BigInteger.ZERO);
    }

    public Integer128(BigInteger value) {
        super(value, 128);
    }
}
