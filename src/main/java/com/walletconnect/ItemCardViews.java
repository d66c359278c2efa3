/*
 * Holds the views of one card item. It can be built from a LinearLayout root with an image detail,
 * or from a ConstraintLayout root with a text detail.
 */
package com.walletconnect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemCardViews {
    /**
     * The root is typed as ViewGroup and the detail as View, so each field can hold the view from
     * either constructor.
     */
    public final ViewGroup rootView;
    public final MaterialCardView card;
    public final View detailView;
    public final MaterialTextView titleView;

    public ItemCardViews(LinearLayout rootView,
                          MaterialCardView card,
                          ImageView detailView,
                          MaterialTextView titleView) {
        this.rootView = rootView;
        this.card = card;
        this.detailView = detailView;
        this.titleView = titleView;
    }

    /**
     * Unlike the other constructor, this one takes the title before the detail, so callers must
     * pass the arguments in this order.
     */
    public ItemCardViews(ConstraintLayout rootView,
                          MaterialCardView card,
                          MaterialTextView titleView,
                          MaterialTextView detailView) {
        this.rootView = rootView;
        this.card = card;
        this.titleView = titleView;
        this.detailView = detailView;
    }

}
