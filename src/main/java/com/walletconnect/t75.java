package com.walletconnect;

/** Hilt's injector entry point of ValidateMnemonicFragment (its Hilt_ class calls it on first attach). */
public interface t75 {
    /**
     * Implemented by the fragment component and takes no fragment argument.
     */
    void q();
}
