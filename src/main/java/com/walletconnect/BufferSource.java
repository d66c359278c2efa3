package com.walletconnect;

/** Okio's Buffer, as far as the copies name it. */
public final class BufferSource {

    /** The okio Buffer this one hands on to. */
    public final okio.Buffer buffer = new okio.Buffer();

    public void skip(long byteCount) throws java.io.EOFException {
        // Throws EOFException when fewer than byteCount bytes are buffered.
        buffer.skip(byteCount);
    }
}
