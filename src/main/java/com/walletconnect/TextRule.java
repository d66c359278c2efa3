package com.walletconnect;

/** Supertype of TrueLiteral; it declares no members. */
public interface TextRule<T> {
}
