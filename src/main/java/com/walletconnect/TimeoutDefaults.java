package com.walletconnect;

/** The amount TimeoutSpec's no-argument constructor uses, in minutes. */
public final class TimeoutDefaults {
    /**
     * Read as minutes, so 1L means a sixty-second timeout.
     */
    public static final long DEFAULT_AMOUNT = 1L;
}
