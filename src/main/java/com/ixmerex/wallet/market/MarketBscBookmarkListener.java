/*
 * Handles taps on coin rows for MarketBscFragment. An item tap adds or removes the coin's bookmark
 * through the fragment's CoinsViewModel, with the quote asset fixed to "BTC", and then observes
 * the matching result. A symbol tap navigates to SymbolDirections for that symbol.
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

public final class MarketBscBookmarkListener implements ItemClickListener<Coin> {

    public final MarketBscFragment fragment;

    public MarketBscBookmarkListener(MarketBscFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(int position, Coin value) {
        Boolean bookmark = value != null ? value.isBookmark() : null;
        dx1.c(bookmark);
        // True means the coin is already bookmarked, so this branch removes it. A null value gives
        // a null Boolean that this if cannot unbox.
        if (bookmark) {
            AppLogger.log("unBookmarks clicked ...");
            CoinsViewModel viewModel = fragment.getCoinsViewModel();
            String symbol = value.getSymbol();
            dx1.c(symbol);
            // MarketAllBookmarkListener reads the quote asset from the symbol's suffix, but this
            // listener always sends "BTC". So "ETHUSDT" goes out as ("ETHUSDT", "BTC").
            viewModel.removeBookmark(symbol, "BTC");
            // The observer is bound to the view lifecycle owner, so it follows the fragment's view
            // rather than the fragment itself.
            fragment.getCoinsViewModel().removeBookmarkResult.observe(fragment.getViewLifecycleOwner(), new MarketBscFragment.ObserverAdapter(BookmarkRemoveLogger.INSTANCE));
        } else {
            AppLogger.log("Bookmarks clicked ...");
            CoinsViewModel viewModel = fragment.getCoinsViewModel();
            String symbol = value.getSymbol();
            dx1.c(symbol);
            viewModel.addBookmark(symbol, "BTC");
            fragment.getCoinsViewModel().addBookmarkResult.observe(fragment.getViewLifecycleOwner(), new MarketBscFragment.ObserverAdapter(BookmarkStateLogger.INSTANCE));
        }
    }

    @Override
    public final void onSymbolSelected(String symbol) {
        dx1.f(symbol, "symbol");
        NavController controller = FragmentExtensions.findNavController(this.fragment);
        SymbolDirections directions = new SymbolDirections();
        directions.setSymbol(symbol);
        controller.navigate(directions);
    }
}
