package com.walletconnect;

import com.ixmerex.wallet.menu.SelectMainWalletFragment;

/** Hilt's injector entry point of SelectMainWalletFragment; the fragment component implements it under the name injectSelectMainWallet. */
public interface o24 {
    void injectSelectMainWallet(SelectMainWalletFragment fragment);

    /**
     * Forwards to injectSelectMainWallet, so either name injects the same fragment.
     */
    default void o(SelectMainWalletFragment fragment) {
        injectSelectMainWallet(fragment);
    }
}
