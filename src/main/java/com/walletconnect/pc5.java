package com.walletconnect;

import com.ixmerex.wallet.wallet.WalletDetailFragment;

/** Hilt's injector entry point of WalletDetailFragment; the fragment component implements it under the name injectWalletDetail. */
public interface pc5 {
    void injectWalletDetail(WalletDetailFragment fragment);

    /**
     * Forwards to injectWalletDetail, so either name injects the same fragment.
     */
    default void Z(WalletDetailFragment fragment) {
        injectWalletDetail(fragment);
    }
}
