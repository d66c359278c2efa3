package com.walletconnect;

/** Hilt's injector entry point of SelectActivieWalletBottomSheet (its Hilt_ class calls it on first attach). */
public interface h24 {
    void g0();
}
