/*
 * Receives the USDT coin list and logs its size; when the list is non-empty, it stores it as the
 * fragment's coins and passes it to the market adapter.
 */
package com.walletconnect;

import android.util.Log;

import com.ixmerex.wallet.market.MarketUsdtFragment;

import java.util.ArrayList;
import java.util.List;

public final class UsdtCoinsCallback extends FunctionBase implements UnaryFunction {
    public final MarketUsdtFragment fragment;

    public UsdtCoinsCallback(MarketUsdtFragment marketUsdtFragment) {
        super(1);
        this.fragment = marketUsdtFragment;
    }

    @Override // com.walletconnect.UnaryFunction
    public final Object invoke(Object o) {
        List list = (List) o;
        Log.e("getSharedCoins", "getCoins usdt: " + list.size() + " ");
        // An empty list is ignored, so the previously stored coins and adapter contents stay in
        // place.
        if (!list.isEmpty()) {
            MarketUsdtFragment marketUsdtFragment = this.fragment;
            marketUsdtFragment.coins = list;
            MarketAdapter adapterMarket = marketUsdtFragment.marketAdapter;
            // The adapter must be set up by now; when it is null, the uninitialized-field check
            // runs instead of an update.
            if (adapterMarket != null) {
                adapterMarket.setCoins((ArrayList) list);
            } else {
                Checks.throwUninitialized("marketAdapter");
                throw null;
            }
        }
        return VoidResult.INSTANCE;
    }
}
