/*
 * Search callback for the market screen. It filters the fragment's full coin list by the query and
 * shows the matches in the market adapter.
 */
package com.walletconnect;

import com.ixmerex.domain.model.Coin;
import com.ixmerex.wallet.market.MarketRlsFragment;

import java.util.ArrayList;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MarketSearchFilter extends Lambda implements Function1 {
    public final MarketRlsFragment fragment;


    public MarketSearchFilter(MarketRlsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String query = (String) obj;
        MarketRlsFragment this$0 = this.fragment;
        Iterable<Coin> allCoins = (Iterable) this$0.allCoins;
        ArrayList filteredCoins = new ArrayList<>();
        for (Object element : allCoins) {
            String symbol = ((Coin) element).getSymbol();
            Intrinsics.checkNotNullExpressionValue(query, "query");
            // Only the query is upper-cased, and Locale.ROOT avoids locale-specific case rules.
            // For example, the query btc becomes BTC, and a coin is kept when
            // StringSearch.contains reports that BTC occurs in its symbol.
            String upperCase = query.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            if (StringSearch.contains(symbol, upperCase)) {
                filteredCoins.add(element);
            }
        }
        MarketAdapter marketAdapter = this$0.marketAdapter;
        // marketAdapter must be set before any search runs; otherwise this throws
        // UninitializedPropertyAccessException and the list is not updated.
        if (marketAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("marketAdapter");
            throw null;
        }
        // An empty match list is passed as it is.
        marketAdapter.setCoins(filteredCoins);
        AppLogger.INSTANCE.info("searchResult_Irt " + filteredCoins);
        return Unit.INSTANCE;
    }
}
