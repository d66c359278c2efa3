package com.walletconnect;

import java.util.concurrent.TimeUnit;

/** A Metrix SDK time value (the SDK is not served): an amount in a time unit. */
public final class DurationValue {
    public final long value;
    public final TimeUnit unit;

    public DurationValue(long value, TimeUnit unit) {
        this.value = value;
        this.unit = unit;
    }

    public final long toMillis() {
        // TimeUnit.toMillis saturates at Long.MAX_VALUE or Long.MIN_VALUE instead of overflowing.
        // For example, 3 MINUTES gives 180000.
        return unit.toMillis(value);
    }

    @Override
    public final String toString() {
        // For example, 3 MINUTES prints as "180000ms".
        return toMillis() + "ms";
    }
}
