package com.walletconnect;

/** web3j's Numeric under its shrunk name: its hex digit table (a), which the resolver call copy reads. */
public final class y33 {
    /**
     * Indexed by nibble value, 0 to 15, with lower-case letters only.
     */
    public static final char[] a = "0123456789abcdef".toCharArray();

    private y33() {
    }
}
