package com.walletconnect;

/** The owner a ByteKey is bound to; the copy calls none of its members beyond equals and hashCode. */
public interface Owner {
}
