package com.walletconnect;

import java.util.concurrent.TimeUnit;

/** The Metrix SDK's time helpers (the SDK is not served). */
public final class SessionUtils {
    private SessionUtils() {
    }

    public static DurationValue currentTime() {
        return new DurationValue(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    /**
     * Takes seconds, unlike currentTime's milliseconds: toTime(90) is 90 seconds.
     */
    public static DurationValue toTime(long seconds) {
        return new DurationValue(seconds, TimeUnit.SECONDS);
    }
}
