package com.walletconnect;

/**
 * Long wrapper marking a duration counted in milliseconds.
 */
public final class DurationMillis extends LongValue {
    public DurationMillis(long value) {
        super(value);
    }
}
