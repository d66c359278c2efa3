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
 * View binding of fragment_send_token_bottom_sheet (SendTokenBottomSheet): token search and list.
 */
public final class SendTokenBottomSheetBinding {
    private final LinearLayout rootView;
    public final AppCompatEditText edtSearch;
    public final ImageView imgClear;
    public final RecyclerView recTokens;
    public final TextView tvClose;

    public SendTokenBottomSheetBinding(LinearLayout rootView, AppCompatEditText edtSearch, ImageView imgClear, RecyclerView recTokens, TextView tvClose) {
        this.rootView = rootView;
        this.edtSearch = edtSearch;
        this.imgClear = imgClear;
        this.recTokens = recTokens;
        this.tvClose = tvClose;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SendTokenBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_send_token_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SendTokenBottomSheetBinding bind(View view) {
        // Arguments are evaluated left to right, so the first missing view in search, clear,
        // tokens, close order is the one named. A type mismatch throws ClassCastException.
        return new SendTokenBottomSheetBinding((LinearLayout) view,
                (AppCompatEditText) find(view, R.id.edt_search),
                (ImageView) find(view, R.id.img_clear),
                (RecyclerView) find(view, R.id.rec_tokens),
                (TextView) find(view, R.id.tv_close));
    }

    /**
     * Returns a plain View so each call site casts it; a missing view throws here, before any cast
     * runs.
     */
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
