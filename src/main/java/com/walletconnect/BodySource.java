package com.walletconnect;

/** Okio's BufferedSource as a response body's source. */
public interface BodySource extends ByteSource {
}
