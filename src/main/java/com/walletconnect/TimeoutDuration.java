package com.walletconnect;

import java.util.concurrent.TimeUnit;

/** An amount of a time unit. */
public final class TimeoutDuration {
    public final long amount;
    public final TimeUnit unit;

    public TimeoutDuration(long amount, TimeUnit unit) {
        this.amount = amount;
        this.unit = unit;
    }

    /**
     * Truncates toward zero, e.g. 1500 MICROSECONDS gives 1; an overflow clamps to Long.MAX_VALUE.
     */
    public long toMillis() {
        return unit.toMillis(amount);
    }
}
