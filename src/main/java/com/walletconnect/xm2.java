package com.walletconnect;

import com.ixmerex.wallet.market.MarketAllFragment;

/** Hilt's injector entry point of MarketAllFragment; the fragment component implements it under the name injectMarketAll. */
public interface xm2 {
    void injectMarketAll(MarketAllFragment fragment);

    default void d(MarketAllFragment fragment) {
        // Forwards to injectMarketAll, so either name injects the same fragment.
        injectMarketAll(fragment);
    }
}
