package com.walletconnect;

/** Hilt's injector entry point of SelectMnemonicFragment (its Hilt_ class calls it on first attach). */
public interface x24 {
    /**
     * Implemented by the fragment component and takes no fragment argument.
     */
    void r();
}
