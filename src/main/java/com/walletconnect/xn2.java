package com.walletconnect;

import com.ixmerex.wallet.trade.MarketTradeFragment;

/** Hilt's injector entry point of MarketTradeFragment; the fragment component implements it under the name injectMarketTrade. */
public interface xn2 {
    void injectMarketTrade(MarketTradeFragment fragment);

    default void F(MarketTradeFragment fragment) {
        // Forwards to injectMarketTrade, so either name injects the same fragment.
        injectMarketTrade(fragment);
    }
}
