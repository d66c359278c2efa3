package com.walletconnect;

/** Hilt's injector entry point of CreateExChangeSheetFragment (its Hilt_ class calls it on first attach). */
public interface td0 {
    /**
     * Implemented by the fragment component and takes no fragment argument.
     */
    void L();
}
