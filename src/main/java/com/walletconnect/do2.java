package com.walletconnect;

import com.ixmerex.wallet.market.MarketUsdtFragment;

/** Hilt's injector entry point of MarketUsdtFragment; the fragment component implements it under the name injectMarketUsdt. */
public interface do2 {
    void injectMarketUsdt(MarketUsdtFragment fragment);

    /**
     * u only forwards to injectMarketUsdt; calling either name has the same effect.
     */
    default void u(MarketUsdtFragment fragment) {
        injectMarketUsdt(fragment);
    }
}
