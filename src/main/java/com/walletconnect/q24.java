package com.walletconnect;

import com.ixmerex.wallet.trade.SelectMarketExchangeFragment;

/** Hilt's injector entry point of SelectMarketExchangeFragment; the fragment component implements it under the name injectSelectMarketExchange. */
public interface q24 {
    void injectSelectMarketExchange(SelectMarketExchangeFragment fragment);

    /**
     * Forwards to injectSelectMarketExchange, so either name injects the same fragment.
     */
    default void y(SelectMarketExchangeFragment fragment) {
        injectSelectMarketExchange(fragment);
    }
}
