package com.walletconnect;

/** Hilt's injector entry point of SelectWalletNameFragment (its Hilt_ class calls it on first attach). */
public interface p34 {
    /**
     * Implemented by the fragment component and takes no fragment argument.
     */
    void e();
}
