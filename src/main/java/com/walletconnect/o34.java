package com.walletconnect;

import com.ixmerex.wallet.menu.SelectWalletFragment;

/** Hilt's injector entry point of SelectWalletFragment: {@link SelectWalletListener#onWalletSelected} under the name its Hilt_ class calls. */
public interface o34 extends SelectWalletListener {
    /**
     * Hands the fragment to onWalletSelected and adds no step of its own.
     */
    default void b0(SelectWalletFragment fragment) {
        onWalletSelected(fragment);
    }
}
