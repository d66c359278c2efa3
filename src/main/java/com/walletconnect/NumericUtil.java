package com.walletconnect;

import java.math.BigInteger;
import org.web3j.utils.Numeric;

/** The part of web3j's Numeric that the response copies call. */
public final class NumericUtil {
    private NumericUtil() {
    }

    /**
     * Turns a hex quantity into its value, for example "0x1f" becomes 31.
     */
    public static BigInteger decodeQuantity(String value) {
        return Numeric.decodeQuantity(value);
    }
}
