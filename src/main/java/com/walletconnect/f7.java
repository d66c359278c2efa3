package com.walletconnect;

/** Hilt's injector entry point of AlertRootBottomSheetFragment (its Hilt_ class calls it on first attach). */
public interface f7 {
    /**
     * Called with no arguments; the fragment is not passed through here.
     */
    void z();
}
