package com.walletconnect;

/** The tuweni Bytes constant the byte-buffer view copy reads. */
public final class BytesSupport {
    /**
     * A compile-time constant, so readers get 0 inlined when they are compiled.
     */
    public static final int ORDER_CODE = 0;

    private BytesSupport() {
    }
}
