package com.walletconnect;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of exchange_market_item, one pair row of the exchange picker: firstView the icon,
 * secondView the full name, thirdView the code.
 */
public final class ExchangeMarketItemBinding {
    public final ConstraintLayout root;
    /**
     * Typed as View, so callers cast to the widget they need.
     */
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    /** The int argument is the shrinker's merge index of the binding class; it is not kept. */
    public ExchangeMarketItemBinding(ConstraintLayout root, View firstView, View secondView, View thirdView, int index) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    /**
     * The row's root view, the one a holder is built around.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
