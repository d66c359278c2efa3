package com.walletconnect;

/** The shared float decoder. */
public final class FloatDecoderHolder {
    /**
     * The decoder holds no fields, so one instance serves every caller.
     */
    public static final FloatDecoder decoder = new FloatDecoder();

    private FloatDecoderHolder() {
    }
}
