package com.walletconnect;

import com.ixmerex.wallet.menu.MenuWalletIssueFragment;

/** Hilt's injector entry point of MenuWalletIssueFragment; the fragment component implements it under the name injectMenuWalletIssue. */
public interface tq2 {
    void injectMenuWalletIssue(MenuWalletIssueFragment fragment);

    /**
     * Forwards to injectMenuWalletIssue, so either name injects the same fragment.
     */
    default void S(MenuWalletIssueFragment fragment) {
        injectMenuWalletIssue(fragment);
    }
}
