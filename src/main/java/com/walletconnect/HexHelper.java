package com.walletconnect;

import java.math.BigInteger;
import org.web3j.utils.Numeric;

/** web3j's Numeric hex helpers under the names the shrunk JSON-RPC responses call. */
public final class HexHelper {
    private HexHelper() {
    }

    public static BigInteger decodeQuantity(String value) {
        return Numeric.decodeQuantity(value);
    }

    /**
     * Same call as decodeQuantity. Both names give identical results for the same input.
     */
    public static BigInteger toBigInteger(String value) {
        return Numeric.decodeQuantity(value);
    }

    public static String encodeHex(byte[] input) {
        return Numeric.toHexString(input);
    }

    /**
     * Same as encodeHex. Numeric.toHexString puts "0x" before the digits.
     */
    public static String toHexString(byte[] input) {
        return Numeric.toHexString(input);
    }

    /** web3j's hex digit table (Numeric's HEX_CHAR_MAP). */
    public static final char[] CHARS = "0123456789abcdef".toCharArray();
}
