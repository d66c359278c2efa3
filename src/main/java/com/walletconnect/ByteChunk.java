package com.walletconnect;

/** Bytes a TextMatcher validates; no member of them is read. */
public interface ByteChunk {
}
