package com.walletconnect;

import com.ixmerex.wallet.wallet.WalletIssueFragment;

/** Hilt's injector entry point of WalletIssueFragment; the fragment component implements it under the name injectWalletIssue. */
public interface zc5 {
    void injectWalletIssue(WalletIssueFragment fragment);

    /**
     * Forwards to injectWalletIssue, so both names inject the same fragment.
     */
    default void K(WalletIssueFragment fragment) {
        injectWalletIssue(fragment);
    }
}
