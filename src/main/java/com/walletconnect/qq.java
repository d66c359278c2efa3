package com.walletconnect;

/** Hilt's injector entry point of BridgeFragment (its Hilt_ class calls it on first attach). */
public interface qq {
    /**
     * Implemented by the fragment component and takes no fragment argument.
     */
    void l();
}
