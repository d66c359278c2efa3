package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import io.ixmerex.R;

/** View binding of fragment_market_trade (MarketTradeFragment): one list of markets. */
public final class FragmentMarketTradeBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    public FragmentMarketTradeBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentMarketTradeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so attaching is decided below. A null parent with attachToParent
        // true throws at addView.
        View root = inflater.inflate(R.layout.fragment_market_trade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMarketTradeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // This form never attaches, so parent may be null here.
        return inflate(inflater, parent, false);
    }

    public static FragmentMarketTradeBinding bind(View rootView) {
        RecyclerView recyclerView = required(rootView, R.id.recycler_view);
        // The root must be a LinearLayout or the cast throws ClassCastException.
        return new FragmentMarketTradeBinding((LinearLayout) rootView, recyclerView);
    }

    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
