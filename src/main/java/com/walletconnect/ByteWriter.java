package com.walletconnect;

/** tuweni's MutableBytes32 (tuweni-bytes is not on the classpath); the copies call none of its members. */
public interface ByteWriter {
}
