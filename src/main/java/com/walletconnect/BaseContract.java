package com.walletconnect;

/** Supertype of ServiceContract and ChainedContract; it declares no members. */
public interface BaseContract {
}
