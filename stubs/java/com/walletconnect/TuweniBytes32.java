package com.walletconnect;

/**
 * Stand-in for tuweni's Bytes32 interface (tuweni-bytes is not served): the fixed 32-byte view that ByteSegment32
 * implements. No member of it is called.
 */
public interface TuweniBytes32 {
}
