package com.walletconnect;

/** A source of the current time in nanoseconds; SYSTEM reads System.nanoTime(). */
public interface TimeProvider {
    /**
     * nanoTime is monotonic and has no fixed origin, so it only measures intervals.
     */
    TimeProvider SYSTEM = System::nanoTime;

    long currentTimeNanos();
}
