package com.walletconnect;

/** Okio's BufferedSource: a source that buffers what it reads. */
public interface ByteSource {
}
