package com.walletconnect;

import java.math.BigInteger;

public final class Uint88 extends UintType {

    static {
        // Zero-valued instance; the reference is not kept.
        new Uint88(BigInteger.ZERO);
    }

    public Uint88(BigInteger value) {
        // A fixed 88-bit width.
        super(value, 88);
    }
}
