package com.walletconnect;

import com.ixmerex.wallet.market.BookmarksFragment;

/** Hilt's injector entry point of BookmarksFragment; the fragment component implements it under the name injectBookmarks. */
public interface aq {
    void injectBookmarks(BookmarksFragment fragment);

    /**
     * R only forwards, so an implementer supplies injectBookmarks alone.
     */
    default void R(BookmarksFragment fragment) {
        injectBookmarks(fragment);
    }
}
