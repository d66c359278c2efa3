package com.walletconnect;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/** View binding of item_buy_order, one order-book row (OrderAdapter looks the views up). */
public final class ItemBuyOrderBinding {
    public final ConstraintLayout root;
    public final MaterialTextView tvAmount;
    public final MaterialTextView tvPrice;

    /**
     * The views are stored as given, without lookup or null checks. Callers must pass views from
     * item_buy_order.
     */
    public ItemBuyOrderBinding(ConstraintLayout root, MaterialTextView tvAmount, MaterialTextView tvPrice) {
        this.root = root;
        this.tvAmount = tvAmount;
        this.tvPrice = tvPrice;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
