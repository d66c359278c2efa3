package com.walletconnect;

import java.io.Closeable;

/** gRPC's ReadableBuffer as far as the copies use it: a buffer that is closed when released. */
public interface ResponsePayload extends Closeable {
    /**
     * Redeclared without IOException, so callers can close it without a try-catch.
     */
    @Override
    void close();
}
