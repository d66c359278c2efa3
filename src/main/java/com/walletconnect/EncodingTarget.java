package com.walletconnect;

/** Where an Encoder writes; no member of it is called. */
public interface EncodingTarget {
}
