package com.walletconnect;

/** Hilt's injector entry point of ChartFragment (its Hilt_ class calls it on first attach). */
public interface mz {
    /**
     * Implemented by the fragment component and takes no fragment argument.
     */
    void X();
}
