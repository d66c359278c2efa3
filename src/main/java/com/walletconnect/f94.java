package com.walletconnect;

/** Hilt's injector entry point of ShowMnemonicFragment (its Hilt_ class calls it on first attach). */
public interface f94 {
    /**
     * Takes no argument, so the fragment is not handed over by this call.
     */
    void I();
}
