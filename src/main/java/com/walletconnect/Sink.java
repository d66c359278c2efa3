/*
 * Declares a byte destination with write, flush, close and a Timeout; close is redeclared without
 * IOException, while flush may still throw it.
 */
package com.walletconnect;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {
    @Override // java.io.Closeable, java.lang.AutoCloseable
    void close();

    @Override // java.io.Flushable
    void flush() throws IOException;

    Timeout timeout();

    void write(BufferSource bufferSource, long byteCount);
}
