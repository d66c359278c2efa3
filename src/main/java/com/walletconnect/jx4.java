package com.walletconnect;

import com.ixmerex.wallet.wallet.TwentyFourWordFragment;

/** Hilt's injector entry point of TwentyFourWordFragment; the fragment component implements it under the name injectTwentyFourWord. */
public interface jx4 {
    void injectTwentyFourWord(TwentyFourWordFragment fragment);

    /**
     * U only forwards to injectTwentyFourWord; both names inject the same fragment.
     */
    default void U(TwentyFourWordFragment fragment) {
        injectTwentyFourWord(fragment);
    }
}
