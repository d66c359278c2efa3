package com.walletconnect;

import com.ixmerex.wallet.market.MarketRlsFragment;

/** Hilt's injector entry point of MarketRlsFragment; the fragment component implements it under the name injectMarketRls. */
public interface sn2 {
    void injectMarketRls(MarketRlsFragment fragment);

    default void Q(MarketRlsFragment fragment) {
        // Forwards to injectMarketRls, so either name injects the same fragment.
        injectMarketRls(fragment);
    }
}
