package com.walletconnect;

/** The lower-case hex digits, indexed by nibble value. */
public final class HexTable {
    /**
     * Valid indices are 0 to 15. For example, nibble 11 maps to 'b'.
     */
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private HexTable() {
    }
}
