/*
 * BigIntegerValue whose radix is fixed at 240 through its superclass constructor.
 */
package com.walletconnect;

import java.math.BigInteger;

public final class Base240Integer extends BigIntegerValue {
    public Base240Integer(BigInteger bigInteger) {
        super(bigInteger, 240);
    }


    static {
        new Base240Integer(BigInteger.ZERO);
    }
}
