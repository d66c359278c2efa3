package com.walletconnect;

import com.ixmerex.wallet.trade.DexFragment;

/** Hilt's injector entry point of DexFragment; the fragment component implements it under the name injectDex. */
public interface yp0 {
    void injectDex(DexFragment fragment);

    default void a0(DexFragment fragment) {
        // Forwards to injectDex, so either name injects the same fragment.
        injectDex(fragment);
    }
}
