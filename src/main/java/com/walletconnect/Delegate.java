package com.walletconnect;

/** Supertype of AbstractDelegate; it declares no members. */
public interface Delegate {
}
