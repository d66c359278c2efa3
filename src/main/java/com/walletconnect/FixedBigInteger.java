/*
 * SizedInteger wrapping a BigInteger, always constructed with a size argument of 40.
 */
package com.walletconnect;

import java.math.BigInteger;

public final class FixedBigInteger extends SizedInteger {
    static {
        new FixedBigInteger(BigInteger.ZERO);
    }

    public FixedBigInteger(BigInteger value) {
        super(value, 40);
    }
}
