/*
 * Gives one number both as a BigInteger and as an int.
 */
package com.walletconnect;

import java.math.BigInteger;

public interface NumericValue {
    BigInteger getBigValue();

    int getIntValue();
}
