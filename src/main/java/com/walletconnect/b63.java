package com.walletconnect;

import java.util.logging.Logger;

/** Okio's JVM logger under its shrunk name. */
public final class b63 {
    /**
     * Logger.getLogger returns this same logger for the name anywhere in the JVM.
     */
    public static final Logger a = Logger.getLogger("okio.Okio");

    private b63() {
    }
}
