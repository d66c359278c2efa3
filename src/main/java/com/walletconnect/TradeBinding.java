package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixmerex.MoneyEditText;

import io.ixmerex.R;

/** View binding of fragment_trade (TradeFragment). The click listeners name some views twice: tabOne/firstTab, tabTwo/secondTab, tabThree/thirdTab, listOne/firstList (buy orders), listTwo/secondList (sell orders). */
public final class TradeBinding {
    public final NestedScrollView root;
    public final TextView tvMarketPair;
    public final TextView tvLastPrice;
    public final TextView tabOne;
    public final TextView firstTab;
    public final TextView tabTwo;
    public final TextView secondTab;
    public final TextView tabThree;
    public final TextView thirdTab;
    public final RecyclerView listOne;
    public final RecyclerView firstList;
    public final RecyclerView listTwo;
    public final RecyclerView secondList;
    public final MaterialButton btnBuy;
    public final MaterialButton btnSell;
    public final TextView tvBalance;
    public final MoneyEditText amountInput;
    public final ImageView btnPlus;
    public final TextView tv20Percent;
    public final TextView tv50Percent;
    public final TextView tv100Percent;
    public final MaterialButton btnSubmit;
    public final ProgressBar progressTrade;

    public TradeBinding(NestedScrollView root, TextView tvMarketPair, TextView tvLastPrice, TextView tabOne, TextView tabTwo, TextView tabThree, RecyclerView listOne, RecyclerView listTwo, MaterialButton btnBuy, MaterialButton btnSell, TextView tvBalance, MoneyEditText amountInput, ImageView btnPlus, TextView tv20Percent, TextView tv50Percent, TextView tv100Percent, MaterialButton btnSubmit, ProgressBar progressTrade) {
        this.root = root;
        this.tvMarketPair = tvMarketPair;
        this.tvLastPrice = tvLastPrice;
        this.tabOne = tabOne;
        // Each alias gets the same argument as its pair, so firstTab and tabOne are always one
        // view, and likewise for the second and third tabs and the two lists.
        this.firstTab = tabOne;
        this.tabTwo = tabTwo;
        this.secondTab = tabTwo;
        this.tabThree = tabThree;
        this.thirdTab = tabThree;
        this.listOne = listOne;
        this.firstList = listOne;
        this.listTwo = listTwo;
        this.secondList = listTwo;
        this.btnBuy = btnBuy;
        this.btnSell = btnSell;
        this.tvBalance = tvBalance;
        this.amountInput = amountInput;
        this.btnPlus = btnPlus;
        this.tv20Percent = tv20Percent;
        this.tv50Percent = tv50Percent;
        this.tv100Percent = tv100Percent;
        this.btnSubmit = btnSubmit;
        this.progressTrade = progressTrade;
    }

    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * The layout is inflated unattached and then added by hand, so bind always receives the layout
     * root; parent must be non-null when attachToParent is true.
     */
    public static TradeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_trade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view is required: the first missing ID throws, and no binding is built.
     */
    public static TradeBinding bind(View rootView) {
        TextView tvMarketPair = required(rootView, R.id.tv_market_pair);
        TextView tvLastPrice = required(rootView, R.id.tv_last_price);
        TextView tabOne = required(rootView, R.id.tab_one);
        TextView tabTwo = required(rootView, R.id.tab_two);
        TextView tabThree = required(rootView, R.id.tab_three);
        RecyclerView listOne = required(rootView, R.id.rec_buy_orders);
        RecyclerView listTwo = required(rootView, R.id.rec_sell_orders);
        MaterialButton btnBuy = required(rootView, R.id.btn_buy);
        MaterialButton btnSell = required(rootView, R.id.btn_sell);
        TextView tvBalance = required(rootView, R.id.tv_trade_balance);
        MoneyEditText amountInput = required(rootView, R.id.et_trade_amount);
        ImageView btnPlus = required(rootView, R.id.iv_plus_amount);
        TextView tv20Percent = required(rootView, R.id.tv_20_percent);
        TextView tv50Percent = required(rootView, R.id.tv_50_percent);
        TextView tv100Percent = required(rootView, R.id.tv_100_percent);
        MaterialButton btnSubmit = required(rootView, R.id.btn_submit_order);
        ProgressBar progressTrade = required(rootView, R.id.progress_trade);
        // rootView must be a NestedScrollView; any other root fails here with ClassCastException.
        return new TradeBinding((NestedScrollView) rootView, tvMarketPair, tvLastPrice, tabOne, tabTwo, tabThree, listOne, listTwo, btnBuy, btnSell, tvBalance, amountInput, btnPlus, tv20Percent, tv50Percent, tv100Percent, btnSubmit, progressTrade);
    }

    /**
     * T comes from the caller's variable type, so a view of the wrong class fails with
     * ClassCastException at the caller's assignment. The message names the missing ID in the form
     * package:id/name.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
