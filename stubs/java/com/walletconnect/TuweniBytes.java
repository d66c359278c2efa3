package com.walletconnect;

/**
 * Stand-in for tuweni's Bytes interface (tuweni-bytes is not served): a sequence of bytes read by index, as
 * HexUtils writes it out in hex.
 */
public interface TuweniBytes {
    int MARKER = 0;

    int size();

    byte get(int i);
}
