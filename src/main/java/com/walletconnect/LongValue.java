package com.walletconnect;

/** A long value of the Metrix SDK, the base of DurationMillis. */
public abstract class LongValue {
    public final long value;

    public LongValue(long value) {
        this.value = value;
    }
}
