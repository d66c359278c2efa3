package com.walletconnect;

/** Supertype of Configurable; it declares no members. */
public interface BaseConfigurable {
}
