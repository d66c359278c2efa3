package com.walletconnect;

/** Okio's Buffer, as a sink's buffer. */
public final class SegmentBuffer {
}
