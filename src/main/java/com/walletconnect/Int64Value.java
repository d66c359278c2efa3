/*
 * Fixed-point number that passes its BigInteger value to FixedPointNumber with a width of 64 bits.
 */
package com.walletconnect;

import java.math.BigInteger;

/**
 * Number of 64 bits.
 */
public final class Int64Value extends FixedPointNumber
{
    static {
        new Int64Value(BigInteger.ZERO);
    }

    public Int64Value(BigInteger value) {
        super(value, 64);
    }
}
