package com.walletconnect;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout_empty_state, the "no transactions yet" view included in fragment_wallet_detail. */
public final class LayoutEmptyStateBinding {
    public final ConstraintLayout rootView;

    public LayoutEmptyStateBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up no children; the cast throws ClassCastException unless the root is a
     * ConstraintLayout.
     */
    public static LayoutEmptyStateBinding bind(View rootView) {
        return new LayoutEmptyStateBinding((ConstraintLayout) rootView);
    }
}
