package com.walletconnect;

import com.ixmerex.wallet.wallet.WalletFragment;

/** Hilt's injector entry point of WalletFragment: {@link WalletFragmentListener#onFragmentReady} under the name its Hilt_ class calls. */
public interface xc5 extends WalletFragmentListener {
    default void j(WalletFragment fragment) {
        // Hands the fragment to onFragmentReady and adds no step of its own.
        onFragmentReady(fragment);
    }
}
