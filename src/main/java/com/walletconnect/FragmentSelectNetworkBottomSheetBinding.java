package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import io.ixmerex.R;

/**
 * View binding of fragment_select_network_bottom_sheet (SelectNetworkBottomSheet).
 */
public final class FragmentSelectNetworkBottomSheetBinding {
    private final LinearLayout rootView;
    public final RecyclerView recNetworks;

    public FragmentSelectNetworkBottomSheetBinding(LinearLayout rootView, RecyclerView recNetworks) {
        this.rootView = rootView;
        this.recNetworks = recNetworks;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A true attachToParent needs a non-null parent for addView. Inflating with the parent and
     * false gives the root layout params without attaching it.
     */
    public static FragmentSelectNetworkBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_select_network_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout and rec_networks a RecyclerView; either mismatch throws
     * ClassCastException.
     */
    public static FragmentSelectNetworkBottomSheetBinding bind(View view) {
        return new FragmentSelectNetworkBottomSheetBinding((LinearLayout) view,
                (RecyclerView) find(view, R.id.rec_networks));
    }

    /**
     * Returns a plain View for the caller to cast. An absent ID throws NullPointerException with
     * the name in package:type/entry form.
     */
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
