package com.walletconnect;

/** Hilt's injector entry point of SelectMnemonicWordTypeFragment (its Hilt_ class calls it on first attach). */
public interface y24 {
    /**
     * Implemented by the fragment component and takes no fragment argument.
     */
    void f0();
}
