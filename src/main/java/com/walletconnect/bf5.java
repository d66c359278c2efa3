package com.walletconnect;

import com.ixmerex.wallet.wallet.WelcomePageFragment;

/** Hilt's injector entry point of WelcomePageFragment; the fragment component implements it under the name injectWelcomePage. */
public interface bf5 {
    void injectWelcomePage(WelcomePageFragment fragment);

    /**
     * H only forwards, so implementers supply injectWelcomePage alone.
     */
    default void H(WelcomePageFragment fragment) {
        injectWelcomePage(fragment);
    }
}
