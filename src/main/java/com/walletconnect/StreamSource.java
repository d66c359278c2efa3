package com.walletconnect;

import java.io.Closeable;
import java.io.IOException;

/** Okio's Source: a stream of bytes with a timeout. */
public interface StreamSource extends Closeable {
    StreamTimeout timeout();

    /**
     * Same contract as Closeable.close, throwing IOException.
     */
    @Override
    void close() throws IOException;
}
