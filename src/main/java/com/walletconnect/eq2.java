package com.walletconnect;

import com.ixmerex.wallet.menu.MenuFragment;

/** Hilt's injector entry point of MenuFragment; the fragment component implements it under the name injectMenu. */
public interface eq2 {
    void injectMenu(MenuFragment fragment);

    /**
     * k only forwards to injectMenu; both names inject the same fragment.
     */
    default void k(MenuFragment fragment) {
        injectMenu(fragment);
    }
}
