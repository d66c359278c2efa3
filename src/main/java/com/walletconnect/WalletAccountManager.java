package com.walletconnect;

/** The account manager WalletComponent hands out; no member of it is called. */
public interface WalletAccountManager {
}
