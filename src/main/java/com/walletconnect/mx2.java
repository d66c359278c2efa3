package com.walletconnect;

/** Hilt's injector entry point of MyWalletFragment (its Hilt_ class calls it on first attach). */
public interface mx2 {
    /**
     * Implemented by the fragment component and takes no fragment argument.
     */
    void W();
}
