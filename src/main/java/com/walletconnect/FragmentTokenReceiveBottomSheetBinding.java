/*
 * Holds references to the token-receive bottom sheet's views. inflate builds the layout, then
 * looks up each required child in a fixed order, recording the id being sought so that the first
 * missing view is reported by its resource name. The first constructor receives those typed views.
 * The second takes text views for several slots in a different parameter order and is not used by
 * inflate. Several fields are declared with broad types such as View and TextView so that both
 * constructors can assign them.
 */
package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import io.ixmerex.R;

public final class FragmentTokenReceiveBottomSheetBinding {
    public final ConstraintLayout root;
    /**
     * Declared as TextView so it can hold the AppCompatEditText from the first constructor or the
     * MaterialTextView from the second.
     */
    public final TextView edtSearch;
    public final AppCompatImageView imgClear;
    public final AppCompatImageView imgSearch;
    /**
     * These three are plain View because the two constructors pass different widget classes for
     * them.
     */
    public final View layoutSearch;
    public final View recTokens;
    public final View toggleTokenReceive;
    public final MaterialTextView tvCloseSearch;
    public final MaterialTextView tvLabelAmount;
    public final MaterialTextView tvLabelTokenPrice;

    /**
     * Parameters follow the order inflate looks views up in, after the root.
     */
    public FragmentTokenReceiveBottomSheetBinding(ConstraintLayout rootView, AppCompatEditText edtSearch, AppCompatImageView imgClear, AppCompatImageView imgSearch, ConstraintLayout layoutSearch, RecyclerView recTokens, View toggleTokenReceive, MaterialTextView tvCloseSearch, MaterialTextView tvLabelAmount, MaterialTextView tvLabelTokenPrice) {
        this.root = rootView;
        this.edtSearch = edtSearch;
        this.imgClear = imgClear;
        this.imgSearch = imgSearch;
        this.layoutSearch = layoutSearch;
        this.recTokens = recTokens;
        this.toggleTokenReceive = toggleTokenReceive;
        this.tvCloseSearch = tvCloseSearch;
        this.tvLabelAmount = tvLabelAmount;
        this.tvLabelTokenPrice = tvLabelTokenPrice;
    }

    /**
     * Parameter order differs from the first constructor: edtSearch, recTokens and
     * toggleTokenReceive come last. Callers must match by position, not by the other constructor's
     * layout.
     */
    public FragmentTokenReceiveBottomSheetBinding(ConstraintLayout rootView, AppCompatImageView imgClear, AppCompatImageView imgSearch, TextView layoutSearch, MaterialTextView tvCloseSearch, MaterialTextView tvLabelAmount, MaterialTextView tvLabelTokenPrice, MaterialTextView edtSearch, MaterialTextView recTokens, MaterialTextView toggleTokenReceive) {
        this.root = rootView;
        this.imgClear = imgClear;
        this.imgSearch = imgSearch;
        this.layoutSearch = layoutSearch;
        this.tvCloseSearch = tvCloseSearch;
        this.tvLabelAmount = tvLabelAmount;
        this.tvLabelTokenPrice = tvLabelTokenPrice;
        this.edtSearch = edtSearch;
        this.recTokens = recTokens;
        this.toggleTokenReceive = toggleTokenReceive;
    }

    /**
     * Returns the inflated layout's root, which callers attach or return as the sheet's content
     * view.
     */
    public final ConstraintLayout getRoot() {
        return this.root;
    }

    public static FragmentTokenReceiveBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false uses the parent only for layout parameters; the caller remains responsible
        // for adding the root.
        View rootView = inflater.inflate(R.layout.fragment_token_recieve_bottom_sheet, parent, false);
        // i always holds the id currently being sought, so the exception at the end names exactly
        // the first view that was not found.
        int i = R.id.edt_search;
        // The casts assume each id maps to the expected widget class; a view of another class
        // throws ClassCastException rather than the missing-view error.
        AppCompatEditText edt_search = (AppCompatEditText) CurrencyUtils.findChildViewById(R.id.edt_search, rootView);
        if (edt_search != null) {
            i = R.id.img_clear;
            AppCompatImageView img_clear = (AppCompatImageView) CurrencyUtils.findChildViewById(R.id.img_clear, rootView);
            if (img_clear != null) {
                i = R.id.img_search;
                AppCompatImageView imgSearch = (AppCompatImageView) CurrencyUtils.findChildViewById(R.id.img_search, rootView);
                if (imgSearch != null) {
                    i = R.id.layout_search;
                    ConstraintLayout layoutSearch = (ConstraintLayout) CurrencyUtils.findChildViewById(R.id.layout_search, rootView);
                    if (layoutSearch != null) {
                        i = R.id.rec_tokens;
                        RecyclerView recTokens = (RecyclerView) CurrencyUtils.findChildViewById(R.id.rec_tokens, rootView);
                        if (recTokens != null) {
                            i = R.id.toggle_token_recieve;
                            // No cast here, so any view type with this id is accepted.
                            View toggleTokenReceive = CurrencyUtils.findChildViewById(R.id.toggle_token_recieve, rootView);
                            if (toggleTokenReceive != null) {
                                i = R.id.tv_close_search;
                                MaterialTextView tvCloseSearch = (MaterialTextView) CurrencyUtils.findChildViewById(R.id.tv_close_search, rootView);
                                if (tvCloseSearch != null) {
                                    i = R.id.tv_label_amount;
                                    MaterialTextView tvLabelAmount = (MaterialTextView) CurrencyUtils.findChildViewById(R.id.tv_label_amount, rootView);
                                    if (tvLabelAmount != null) {
                                        i = R.id.tv_label_token_price;
                                        MaterialTextView tvLabelTokenPrice = (MaterialTextView) CurrencyUtils.findChildViewById(R.id.tv_label_token_price, rootView);
                                        if (tvLabelTokenPrice != null) {
                                            // Reached only when all nine lookups are non-null. The
                                            // root cast assumes the layout's top element is a
                                            // ConstraintLayout.
                                            return new FragmentTokenReceiveBottomSheetBinding((ConstraintLayout) rootView, edt_search, img_clear, imgSearch, layoutSearch, recTokens, toggleTokenReceive, tvCloseSearch, tvLabelAmount, tvLabelTokenPrice);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if img_search is absent, i was last set to R.id.img_search, so the message
        // names that resource, and the later views are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
