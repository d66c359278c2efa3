package com.walletconnect;

/** Hilt's injector entry point of ExchangeFragment (its Hilt_ class calls it on first attach). */
public interface vz0 {
    /**
     * Implemented by the fragment component and takes no fragment argument.
     */
    void t();
}
