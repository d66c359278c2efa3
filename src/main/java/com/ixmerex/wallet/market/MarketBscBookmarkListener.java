package com.ixmerex.wallet.market;

import androidx.navigation.NavController;

import com.ixmerex.domain.model.Coin;
import com.walletconnect.ac;
import com.walletconnect.bn2;
import com.walletconnect.cn2;
import com.walletconnect.dx1;
import com.walletconnect.h6;
import com.walletconnect.ln2;
import com.walletconnect.uq4;

public final class MarketBscBookmarkListener implements h6<Coin> {

    public final MarketBscFragment fragment;

    public MarketBscBookmarkListener(MarketBscFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(int position, Coin value) {
        Boolean bookmark = value != null ? value.isBookmark() : null;
        // A null coin or null bookmark flag fails here, so the branches below may use value
        // without checks.
        dx1.c(bookmark);
        if (bookmark) {
            uq4.a.a("unBookmarks clicked ...");
            CoinsViewModel viewModel = fragment.getCoinsViewModel();
            String symbol = value.getSymbol();
            dx1.c(symbol);
            // The quote asset is fixed to "BTC" for this list whatever the symbol's suffix.
            viewModel.removeBookmark(symbol, "BTC");
            // A new observer is registered on every click, so repeated clicks add more observers
            // on the same result.
            fragment.getCoinsViewModel().removeBookmarkResult.observe(fragment.getViewLifecycleOwner(), new MarketBscFragment.ObserverAdapter(bn2.c));
        } else {
            uq4.a.a("Bookmarks clicked ...");
            CoinsViewModel viewModel = fragment.getCoinsViewModel();
            String symbol = value.getSymbol();
            dx1.c(symbol);
            viewModel.addBookmark(symbol, "BTC");
            fragment.getCoinsViewModel().addBookmarkResult.observe(fragment.getViewLifecycleOwner(), new MarketBscFragment.ObserverAdapter(cn2.c));
        }
    }

    @Override
    public final void b(String symbol) {
        // Navigates to the detail destination with the symbol as its argument; a null symbol fails
        // here.
        dx1.f(symbol, "symbol");
        NavController controller = ac.l(this.fragment);
        ln2 directions = new ln2();
        directions.d(symbol);
        controller.navigate(directions);
    }
}
