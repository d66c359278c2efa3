package com.walletconnect;

/** Hilt's injector entry point of SelectOtherWalletBottomSheet (its Hilt_ class calls it on first attach). */
public interface g34 {
    /**
     * No argument is passed; the fragment does not travel through this method.
     */
    void G();
}
