package com.walletconnect;

/** The registry MessageRegistryHolder keeps; no member of it is called. */
public interface MessageRegistry {
}
