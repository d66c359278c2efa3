package com.walletconnect;

import androidx.navigation.NavController;

import com.ixmerex.domain.model.Coin;
import com.ixmerex.wallet.market.BookmarksFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for coin rows on the bookmarks screen. Only symbol taps have an effect.
 */
public final class BookmarksCoinListener implements ItemClickListener<Coin> {
    public final BookmarksFragment bookmarksFragment;

    public BookmarksCoinListener(BookmarksFragment bookmarksFragment) {
        this.bookmarksFragment = bookmarksFragment;
    }

    // Item clicks are not handled on the bookmarks screen
    @Override
    public final void onItemSelected(int i, Object o) {
        Coin coin = (Coin) o;
    }

    @Override
    public final void onSymbolSelected(String symbol) {
        Intrinsics.checkNotNullParameter(symbol, "symbol");
        // A symbol tap builds directions that carry the tapped symbol and passes them to the
        // fragment's nav controller.
        NavController navController = FragmentExtensions.findNavController(this.bookmarksFragment);
        SymbolDirections args = new SymbolDirections();
        args.setSymbol(symbol);
        navController.navigate(args);
    }
}
