package com.walletconnect;

import io.netty.util.internal.logging.InternalLogger;

/** Netty's InternalLogger under its shrunk name; hands on to the real logger. */
public final class lw1 {
    public final InternalLogger logger;

    public lw1(InternalLogger logger) {
        // Stored as given; callers log through this field directly.
        this.logger = logger;
    }
}
