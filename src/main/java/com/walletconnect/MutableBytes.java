package com.walletconnect;

/** tuweni's MutableBytes (tuweni-bytes is not on the classpath); the copy overrides none of its members. */
public interface MutableBytes {
}
