package com.walletconnect;

/** Netty's Signal constant class, whose name prefixes the signals' pool keys. */
public final class ErrorKey {
    /**
     * No instances; the class is used only for its name.
     */
    private ErrorKey() {
    }
}
