/*
 * Click handler for one coin row. It forwards the coin's symbol to the adapter's item listener and
 * records an open_market analytics event.
 */
package com.walletconnect;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixmerex.domain.model.Coin;
import com.ixmerex.wallet.App;
import kotlin.jvm.internal.Intrinsics;

public final class MarketItemClickListener implements View.OnClickListener {
    public final MarketAdapter adapter;
    public final Coin coin;

    public MarketItemClickListener(MarketAdapter adapter, Coin coin) {
        this.adapter = adapter;
        this.coin = coin;
    }

    @Override
    public final void onClick(View view) {
        MarketAdapter this$0 = adapter;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Coin $coin = coin;
        Intrinsics.checkNotNullParameter($coin, "$coin");
        ItemClickListener<Coin> itemClickListener = this$0.coinDiffer;
        // When the adapter has no listener set, the click does nothing, and no analytics event is
        // logged either.
        if (itemClickListener != null) {
            itemClickListener.onItemClick($coin.getSymbol());
            AnalyticsHolder analytics = new App().getAnalytics();
            String market = $coin.getSymbol();
            Intrinsics.checkNotNullParameter(market, "market");
            // The event carries one parameter, market, set to the symbol. For example, clicking a
            // BTC row logs open_market with market=BTC.
            Bundle bundle = new Bundle();
            bundle.putString("market", market);
            ((FirebaseAnalytics) analytics.analytics).logEvent("open_market", bundle);
        }
    }
}
