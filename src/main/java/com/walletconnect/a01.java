package com.walletconnect;

/** Hilt's injector entry point of ExchangeMinAmountBottomSheet (its Hilt_ class calls it on first attach). */
public interface a01 {
    /**
     * No argument is passed, so the instance to inject does not come through this method.
     */
    void E();
}
