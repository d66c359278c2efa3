package com.walletconnect;

import okio.Buffer;

/** Okio's Buffer, as far as its cursor goes (shrunk name). */
public final class uq {
    private uq() {
    }

    /** Buffer.UnsafeCursor; hands on to Okio's cursor. */
    public static final class a {
        /**
         * One cursor per instance, made at construction; it is not attached to any buffer until a
         * read or write call attaches it.
         */
        public final Buffer.UnsafeCursor cursor = new Buffer.UnsafeCursor();
    }
}
