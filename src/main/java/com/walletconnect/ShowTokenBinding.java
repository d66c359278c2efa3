package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import io.ixmerex.R;

/**
 * View binding of fragment_show_token_bottom_sheet: token search and list (ShowTokenBottomSheet and the
 * bridge/trade token pickers).
 */
public final class ShowTokenBinding {
    private final LinearLayout rootView;
    public final AppCompatEditText edtSearch;
    public final ImageView imgClear;
    public final RecyclerView recToken;
    public final TextView tvClose;
    public final TextView txtAddCustomToken;
    /**
     * Same view as edtSearch: bind looks both up by R.id.edt_search.
     */
    public final AppCompatEditText searchInput;

    public ShowTokenBinding(LinearLayout rootView, AppCompatEditText edtSearch, ImageView imgClear, RecyclerView recToken, TextView tvClose, TextView txtAddCustomToken, AppCompatEditText searchInput) {
        this.rootView = rootView;
        this.edtSearch = edtSearch;
        this.imgClear = imgClear;
        this.recToken = recToken;
        this.tvClose = tvClose;
        this.txtAddCustomToken = txtAddCustomToken;
        this.searchInput = searchInput;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflated unattached so the layout's root comes back; it is added by hand when asked, so
     * parent must then be non-null.
     */
    public static ShowTokenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_show_token_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShowTokenBinding bind(View view) {
        // The layout root must be a LinearLayout, or the cast fails here.
        return new ShowTokenBinding((LinearLayout) view,
                (AppCompatEditText) find(view, R.id.edt_search),
                (ImageView) find(view, R.id.img_clear),
                (RecyclerView) find(view, R.id.rec_token),
                (TextView) find(view, R.id.tv_close),
                (TextView) find(view, R.id.txt_add_custom_token),
                (AppCompatEditText) find(view, R.id.edt_search));
    }

    /**
     * Fails at bind time with the missing ID's resource name, so no field is ever left null.
     */
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
