package com.walletconnect;

/** Loaded before ChainedRunner rethrows the failures it collected. */
public final class FailureSupport {
    /**
     * Static and never set here; it stays 0 unless written elsewhere.
     */
    public static int code;

    private FailureSupport() {
    }
}
