package com.walletconnect;

/** Okio's ByteString: an immutable sequence of bytes. */
public final class ByteSequence {
}
