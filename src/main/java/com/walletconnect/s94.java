package com.walletconnect;

/** Hilt's injector entry point of ShowTokenTradeFragment (its Hilt_ class calls it on first attach). */
public interface s94 {
    /**
     * Implemented by the fragment component and takes no fragment argument.
     */
    void g();
}
