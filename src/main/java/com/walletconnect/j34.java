package com.walletconnect;

import com.ixmerex.wallet.wallet.SelectThemeFragment;

/** Hilt's injector entry point of SelectThemeFragment; the fragment component implements it under the name injectSelectTheme. */
public interface j34 {
    void injectSelectTheme(SelectThemeFragment fragment);

    /**
     * B only forwards to injectSelectTheme; calling either has the same effect.
     */
    default void B(SelectThemeFragment fragment) {
        injectSelectTheme(fragment);
    }
}
