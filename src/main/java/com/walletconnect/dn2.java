package com.walletconnect;

/** Hilt's injector entry point of MarketBscFragment (its Hilt_ class calls it on first attach). */
public interface dn2 {
    /**
     * Takes no argument, so the fragment to inject is not passed through this method.
     */
    void e0();
}
