package com.walletconnect;

import com.ixmerex.wallet.trade.SelectMarketTradeSheetFragment;

/** Hilt's injector entry point of SelectMarketTradeSheetFragment; the fragment component implements it under the name injectSelectMarketTradeSheet. */
public interface v24 {
    void injectSelectMarketTradeSheet(SelectMarketTradeSheetFragment fragment);

    default void C(SelectMarketTradeSheetFragment fragment) {
        // Forwards to injectSelectMarketTradeSheet, so either name injects the same fragment.
        injectSelectMarketTradeSheet(fragment);
    }
}
