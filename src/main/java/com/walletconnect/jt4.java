package com.walletconnect;

import com.ixmerex.wallet.trade.TradeFragment;

/** Hilt's injector entry point of TradeFragment; the fragment component implements it under the name injectTrade. */
public interface jt4 {
    void injectTrade(TradeFragment fragment);

    /**
     * T only forwards to injectTrade; either name injects the same fragment.
     */
    default void T(TradeFragment fragment) {
        injectTrade(fragment);
    }
}
