package com.walletconnect;

import com.ixmerex.wallet.wallet.TwelveWordFragment;

/** Hilt's injector entry point of TwelveWordFragment; the fragment component implements it under the name injectTwelveWord. */
public interface fx4 {
    void injectTwelveWord(TwelveWordFragment fragment);

    /**
     * d0 only forwards to injectTwelveWord; either name injects the same fragment.
     */
    default void d0(TwelveWordFragment fragment) {
        injectTwelveWord(fragment);
    }
}
