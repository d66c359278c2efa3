package com.walletconnect;

/** Hilt's injector entry point of ShowTokenBridgeFragment (its Hilt_ class calls it on first attach). */
public interface r94 {
    /**
     * Implemented by the fragment component and takes no fragment argument.
     */
    void Y();
}
