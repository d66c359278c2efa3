package com.walletconnect;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of fragment_bookmarks_frgament (BookmarksFragment looks the views up): b is rec_fav. */
public final class FragmentBookmarksBinding {
    public final ConstraintLayout root;
    /**
     * Named b because BookmarksFragment reads the list under that name.
     */
    public final RecyclerView b;

    public FragmentBookmarksBinding(ConstraintLayout root, RecyclerView recFav) {
        this.root = root;
        this.b = recFav;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
