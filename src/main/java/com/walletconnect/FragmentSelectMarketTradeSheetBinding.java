package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.ixmerex.R;

/** View binding of fragment_select_market_trade_sheet (SelectMarketTradeSheetFragment): tether and toman market lists. */
public final class FragmentSelectMarketTradeSheetBinding {
    public final LinearLayout root;
    public final TabLayout tabMarket;
    public final ViewPager2 viewPagerMarket;

    public FragmentSelectMarketTradeSheetBinding(LinearLayout root, TabLayout tabMarket, ViewPager2 viewPagerMarket) {
        this.root = root;
        this.tabMarket = tabMarket;
        this.viewPagerMarket = viewPagerMarket;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * A true attachToParent needs a non-null parent for addView. Passing the parent to inflate
     * with false lets it supply layout params without attaching the view twice.
     */
    public static FragmentSelectMarketTradeSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_select_market_trade_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSelectMarketTradeSheetBinding bind(View rootView) {
        TabLayout tabMarket = required(rootView, R.id.tab_market);
        ViewPager2 viewPagerMarket = required(rootView, R.id.viewPager_market);
        // A root that is not a LinearLayout fails with ClassCastException after both views are
        // found.
        return new FragmentSelectMarketTradeSheetBinding((LinearLayout) rootView, tabMarket, viewPagerMarket);
    }

    /**
     * T is inferred from the caller's variable, so a view of another type under the ID fails with
     * ClassCastException in bind. An absent ID throws NullPointerException naming the resource.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
