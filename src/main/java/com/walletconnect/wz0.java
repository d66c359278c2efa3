package com.walletconnect;

import com.ixmerex.wallet.trade.ExchangeHistoryFragment;

/** Hilt's injector entry point of ExchangeHistoryFragment; the fragment component implements it under the name injectExchangeHistory. */
public interface wz0 {
    void injectExchangeHistory(ExchangeHistoryFragment fragment);

    default void v(ExchangeHistoryFragment fragment) {
        // Forwards to injectExchangeHistory, so either name injects the same fragment.
        injectExchangeHistory(fragment);
    }
}
