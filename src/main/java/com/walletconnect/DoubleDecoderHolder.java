package com.walletconnect;

/** The shared double decoder. */
public final class DoubleDecoderHolder {
    /**
     * One instance serves all callers, and it keeps no state between calls.
     */
    public static final DoubleDecoder decoder = new DoubleDecoder();

    private DoubleDecoderHolder() {
    }
}
