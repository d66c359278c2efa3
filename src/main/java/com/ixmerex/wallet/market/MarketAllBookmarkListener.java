/*
 * Handles taps on coin rows for MarketAllFragment. An item tap flips the coin's bookmark through
 * the fragment's CoinsViewModel, using a quote asset read from the symbol's suffix, and then
 * observes the matching result. A symbol tap navigates to SymbolDirections carrying that symbol.
 */
package com.ixmerex.wallet.market;

import androidx.navigation.NavController;

import com.ixmerex.domain.model.Coin;
import com.walletconnect.BookmarkRemoveLogger;
import com.walletconnect.BookmarkStateLogger;
import com.walletconnect.FragmentExtensions;
import com.walletconnect.dx1;
import com.walletconnect.ItemClickListener;
import com.walletconnect.SymbolDirections;
import com.walletconnect.AppLogger;

public final class MarketAllBookmarkListener implements ItemClickListener<Coin> {

    public final MarketAllFragment fragment;

    public MarketAllBookmarkListener(MarketAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(int position, Coin value) {
        // Stays empty when value or its symbol is null, or when the symbol ends in none of the
        // three assets. For example, "ETHEUR" sends "" to the view model, while "ETHBTC" sends
        // "BTC".
        String quoteAssets = "";

        AppLogger.log("CoinIsClicked: " + value);

        // The quote asset is taken from the symbol's suffix.
        if (value != null) {
            String coinSymbol = value.getSymbol();
            if (coinSymbol != null) {
                if (coinSymbol.endsWith("USDT")) {
                    quoteAssets = "USDT";
                } else if (coinSymbol.endsWith("BTC")) {
                    quoteAssets = "BTC";
                } else if (coinSymbol.endsWith("RLS")) {
                    quoteAssets = "RLS";
                }
            }
        }

        AppLogger.log("CoinIsClicked_type: " + quoteAssets);

        // A null value gives a null Boolean here, which the if below cannot unbox.
        Boolean bookmark = value != null ? value.isBookmark() : null;
        dx1.c(bookmark);
        // True means the coin is already bookmarked, so the tap removes it, and false adds it.
        // Each branch observes its own result LiveData with the fragment's view lifecycle owner,
        // so the observer follows the view rather than the fragment.
        if (bookmark) {
            AppLogger.log("unBookmarks clicked ...");
            fragment.getCoinsViewModel().removeBookmark(value.getSymbol(), quoteAssets);
            fragment.getCoinsViewModel().removeBookmarkResult.observe(fragment.getViewLifecycleOwner(), new MarketAllFragment.ObserverAdapter(BookmarkRemoveLogger.INSTANCE));
        } else {
            AppLogger.log("Bookmarks clicked ...");
            fragment.getCoinsViewModel().addBookmark(value.getSymbol(), quoteAssets);
            fragment.getCoinsViewModel().addBookmarkResult.observe(fragment.getViewLifecycleOwner(), new MarketAllFragment.ObserverAdapter(BookmarkStateLogger.INSTANCE));
        }
    }

    @Override
    public final void onSymbolSelected(String symbol) {
        dx1.f(symbol, "symbol");
        // Builds the directions with the tapped symbol as its argument and navigates with the
        // fragment's NavController.
        NavController controller = FragmentExtensions.findNavController(this.fragment);
        SymbolDirections directions = new SymbolDirections();
        directions.setSymbol(symbol);
        controller.navigate(directions);
    }
}
