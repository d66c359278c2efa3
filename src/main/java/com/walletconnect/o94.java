package com.walletconnect;

/** Hilt's injector entry point of ShowTokenBottomSheet (its Hilt_ class calls it on first attach). */
public interface o94 {
    /**
     * Implemented by the fragment component and takes no fragment argument.
     */
    void i0();
}
