package com.walletconnect;

/** Okio's Buffer, as far as the copies name it. */
public final class BufferSource {
}
