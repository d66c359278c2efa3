package com.walletconnect;

import com.ixmerex.wallet.menu.SelectLanguageBottomSheet;

/** Hilt's injector entry point of SelectLanguageBottomSheet; the fragment component implements it under the name injectSelectLanguage. */
public interface k24 {
    void injectSelectLanguage(SelectLanguageBottomSheet fragment);

    /**
     * f only forwards to injectSelectLanguage; calling either name has the same effect.
     */
    default void f(SelectLanguageBottomSheet fragment) {
        injectSelectLanguage(fragment);
    }
}
