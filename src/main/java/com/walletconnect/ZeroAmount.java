/*
 * BigIntValue subclass that passes its value to the base class together with a fixed second
 * argument of 8.
 */
package com.walletconnect;

import java.math.BigInteger;

public final class ZeroAmount extends BigIntValue {
    static {
        new ZeroAmount(BigInteger.ZERO);
    }

    public ZeroAmount(BigInteger value) {
        super(value, 8);
    }
}
