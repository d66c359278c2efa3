package com.walletconnect;

/** Supertype of ChainedContract; it declares no members. */
public interface LinkedContract {
}
