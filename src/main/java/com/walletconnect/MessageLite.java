package com.walletconnect;

/** Protobuf's MessageLite as the copies name it: a lite message. */
public interface MessageLite {
    /** Protobuf's MessageLite.Builder. */
    interface Builder {
    }
}
