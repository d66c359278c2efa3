/*
 * Receives a coin list, logs its size, stores it as the fragment's coins and asks
 * MarketBscFragment.showCoins to display it; an empty list is stored and shown like any other.
 */
package com.walletconnect;

import com.ixmerex.wallet.market.MarketBscFragment;

import java.util.List;

public final class BtcDataCallback extends FunctionBase implements UnaryFunction {
    public final MarketBscFragment fragment;

    public BtcDataCallback(MarketBscFragment marketBscFragment) {
        super(1);
        this.fragment = marketBscFragment;
    }

    @Override // com.walletconnect.UnaryFunction
    public final Object invoke(Object o) {
        List list = (List) o;
        AppLogger.sink.log("btc data " + list.size());
        MarketBscFragment marketBscFragment = this.fragment;
        marketBscFragment.coins = list;
        MarketBscFragment.showCoins(marketBscFragment, list);
        return VoidResult.INSTANCE;
    }
}
