/*
 * Wraps a BigInteger as a FixedPointNumber with 80 as its width argument.
 */
package com.walletconnect;

import java.math.BigInteger;

public final class BigInt80 extends FixedPointNumber {
    static {
        new BigInt80(BigInteger.ZERO);
    }

    public BigInt80(BigInteger bigInteger) {
        super(bigInteger, 80);
    }
}
