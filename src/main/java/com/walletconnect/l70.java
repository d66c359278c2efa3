package com.walletconnect;

import com.ixmerex.wallet.trade.ConfirmTradeSheet;

/** Hilt's injector entry point of ConfirmTradeSheet; the fragment component implements it under the name injectConfirmTrade. */
public interface l70 {
    void injectConfirmTrade(ConfirmTradeSheet fragment);

    /**
     * Forwards to injectConfirmTrade, so either name injects the same fragment.
     */
    default void V(ConfirmTradeSheet fragment) {
        injectConfirmTrade(fragment);
    }
}
