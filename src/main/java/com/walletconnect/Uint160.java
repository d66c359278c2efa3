/*
 * Unsigned integer type of fixed 160-bit width that passes its BigInteger value and that width to
 * UintBase.
 */
package com.walletconnect;

import java.math.BigInteger;

public final class Uint160 extends UintBase {
    static {
        new Uint160(BigInteger.ZERO);
    }

    public Uint160(BigInteger value) {
        super(value, 160);
    }
}
