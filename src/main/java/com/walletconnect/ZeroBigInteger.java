package com.walletconnect;

import java.math.BigInteger;

public final class ZeroBigInteger extends BigIntValue {

    static {
        // the instance is created but not kept
        new ZeroBigInteger(BigInteger.ZERO);
    }

    public ZeroBigInteger(final BigInteger bigInteger) {
        // Every instance passes 200 as the second superclass argument.
        super(bigInteger, 200);
    }
}
