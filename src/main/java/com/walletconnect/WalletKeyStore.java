package com.walletconnect;

/** The key store WalletComponent hands out; no member of it is called. */
public interface WalletKeyStore {
}
