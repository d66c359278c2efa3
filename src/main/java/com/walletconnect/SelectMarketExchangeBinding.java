package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.ixmerex.R;

/** View binding of fragment_select_market_exchange (SelectMarketExchangeFragment): the pay and receive sides and the pair list. */
public final class SelectMarketExchangeBinding {
    /**
     * The same view as the rootView passed to bind, and the one getRoot returns.
     */
    public final LinearLayout root;
    public final LinearLayout layoutSrc;
    public final ImageView ivSrcBg;
    public final TextView lblSrc;
    public final ImageView ivSrcExchange;
    public final TextView tvSrcExchange;
    public final LinearLayout layoutDst;
    public final ImageView ivDestBg;
    public final TextView lblDst;
    public final ImageView ivDstExchange;
    public final TextView tvDstExchange;
    public final ImageView ivTypeExchange;
    public final TextView tvTypeExchange;
    public final RecyclerView rvMarkets;

    /**
     * None of the views is checked for null here; only bind guarantees that every one was found.
     */
    public SelectMarketExchangeBinding(LinearLayout root, LinearLayout layoutSrc, ImageView ivSrcBg, TextView lblSrc, ImageView ivSrcExchange, TextView tvSrcExchange, LinearLayout layoutDst, ImageView ivDestBg, TextView lblDst, ImageView ivDstExchange, TextView tvDstExchange, ImageView ivTypeExchange, TextView tvTypeExchange, RecyclerView rvMarkets) {
        this.root = root;
        this.layoutSrc = layoutSrc;
        this.ivSrcBg = ivSrcBg;
        this.lblSrc = lblSrc;
        this.ivSrcExchange = ivSrcExchange;
        this.tvSrcExchange = tvSrcExchange;
        this.layoutDst = layoutDst;
        this.ivDestBg = ivDestBg;
        this.lblDst = lblDst;
        this.ivDstExchange = ivDstExchange;
        this.tvDstExchange = tvDstExchange;
        this.ivTypeExchange = ivTypeExchange;
        this.tvTypeExchange = tvTypeExchange;
        this.rvMarkets = rvMarkets;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SelectMarketExchangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the parent still supplies layout params; adding the view
        // afterwards attaches it exactly once.
        View root = inflater.inflate(R.layout.fragment_select_market_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in this order, so when several views are missing only the first, layout_src
     * before rv_markets, is named.
     */
    public static SelectMarketExchangeBinding bind(View rootView) {
        LinearLayout layoutSrc = required(rootView, R.id.layout_src);
        ImageView ivSrcBg = required(rootView, R.id.iv_src_bg);
        TextView lblSrc = required(rootView, R.id.lbl_src);
        ImageView ivSrcExchange = required(rootView, R.id.iv_src_exchange);
        TextView tvSrcExchange = required(rootView, R.id.tv_src_exchange);
        LinearLayout layoutDst = required(rootView, R.id.layout_dst);
        ImageView ivDestBg = required(rootView, R.id.iv_dest_bg);
        TextView lblDst = required(rootView, R.id.lbl_dst);
        ImageView ivDstExchange = required(rootView, R.id.iv_dst_exchange);
        TextView tvDstExchange = required(rootView, R.id.tv_dst_exchange);
        ImageView ivTypeExchange = required(rootView, R.id.iv_type_exchange);
        TextView tvTypeExchange = required(rootView, R.id.tv_type_exchange);
        RecyclerView rvMarkets = required(rootView, R.id.rv_markets);
        // This cast throws ClassCastException unless the layout's root is a LinearLayout.
        return new SelectMarketExchangeBinding((LinearLayout) rootView, layoutSrc, ivSrcBg, lblSrc, ivSrcExchange, tvSrcExchange, layoutDst, ivDestBg, lblDst, ivDstExchange, tvDstExchange, ivTypeExchange, tvTypeExchange, rvMarkets);
    }

    /**
     * T is inferred from the assignment at the call site, so a view of the wrong type throws
     * ClassCastException there, in bind, and not inside this method.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
