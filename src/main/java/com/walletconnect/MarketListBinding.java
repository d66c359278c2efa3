package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import io.ixmerex.R;

/** View binding of fragment_market_list, the list of one market tab. */
public final class MarketListBinding {
    public final ConstraintLayout root;
    public final RecyclerView recMarket;

    public MarketListBinding(ConstraintLayout root, RecyclerView recMarket) {
        this.root = root;
        this.recMarket = recMarket;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static MarketListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so bind() receives the layout's own root; it is added to
        // the parent afterwards.
        View root = inflater.inflate(R.layout.fragment_market_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MarketListBinding bind(View rootView) {
        // The list is the only child view bound, and it is required.
        RecyclerView recMarket = rootView.findViewById(R.id.rec_market);
        if (recMarket == null) {
            // The message carries the full resource name of rec_market.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rec_market));
        }
        // The root must be a ConstraintLayout, or this cast throws.
        return new MarketListBinding((ConstraintLayout) rootView, recMarket);
    }
}
