package com.walletconnect;

/** Hilt's injector entry point of MarketFragment (its Hilt_ class calls it on first attach). */
public interface mn2 {
    /**
     * Implemented by the fragment component and takes no fragment, unlike the named inject
     * methods.
     */
    void x();
}
