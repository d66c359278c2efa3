package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.ixmerex.R;

/**
 * View binding of fragment_market (MarketFragment). The search field is read under two names:
 * edtSearch by the search flow, searchInput by the clear button.
 */
public final class MarketBinding {
    public final ConstraintLayout root;
    public final AppCompatEditText edtSearch;
    public final AppCompatEditText searchInput;
    public final AppCompatImageView imgClear;
    public final TabLayout tabMarket;
    public final ViewPager2 viewPagerMarket;

    /**
     * Takes five views, and edtSearch also fills searchInput.
     */
    public MarketBinding(ConstraintLayout root, AppCompatEditText edtSearch, AppCompatImageView imgClear,
            TabLayout tabMarket, ViewPager2 viewPagerMarket) {
        this.root = root;
        this.edtSearch = edtSearch;
        // The same object as edtSearch, so the search flow and the clear button see one field.
        this.searchInput = edtSearch;
        this.imgClear = imgClear;
        this.tabMarket = tabMarket;
        this.viewPagerMarket = viewPagerMarket;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static MarketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so bind() receives the layout's own root rather than the
        // parent.
        View root = inflater.inflate(R.layout.fragment_market, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MarketBinding bind(View rootView) {
        // id is reassigned before each lookup, so the final throw names whichever view was missing
        // first.
        int id = R.id.edt_search;
        AppCompatEditText edtSearch = rootView.findViewById(id);
        if (edtSearch != null) {
            id = R.id.img_clear;
            AppCompatImageView imgClear = rootView.findViewById(id);
            if (imgClear != null) {
                id = R.id.tab_market;
                TabLayout tabMarket = rootView.findViewById(id);
                if (tabMarket != null) {
                    id = R.id.viewPager_market;
                    ViewPager2 viewPagerMarket = rootView.findViewById(id);
                    if (viewPagerMarket != null) {
                        // Reached only when all four views exist. The root must be a
                        // ConstraintLayout for this cast.
                        return new MarketBinding((ConstraintLayout) rootView, edtSearch, imgClear, tabMarket, viewPagerMarket);
                    }
                }
            }
        }
        // Reached on the first missing view; id still holds that view's id.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
