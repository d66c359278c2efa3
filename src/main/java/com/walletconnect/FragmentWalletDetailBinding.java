package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import io.ixmerex.R;

/**
 * View binding of fragment_wallet_detail (WalletDetailFragment). The fragment reads the views
 * under their shrunk names (b = loading view, d = assets list, e = transactions list, f = scan
 * button); TransactionListObserver reads loadingView and emptyState.
 */
public final class FragmentWalletDetailBinding {
    private final ConstraintLayout rootView;
    public final ProgressBar loadingView;
    /**
     * b is the same ProgressBar as loadingView, so showing or hiding it under either name changes
     * the one view.
     */
    public final ProgressBar b;
    public final RecyclerView d;
    public final RecyclerView e;
    public final AppCompatImageView f;
    public final LayoutEmptyStateBinding emptyState;

    public FragmentWalletDetailBinding(ConstraintLayout rootView, ProgressBar loadingView, RecyclerView recAssets,
            RecyclerView recTransactions, AppCompatImageView imgScan, LayoutEmptyStateBinding emptyState) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.b = loadingView;
        this.d = recAssets;
        this.e = recTransactions;
        this.f = imgScan;
        this.emptyState = emptyState;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentWalletDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the root is added at most once, by addView below. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_wallet_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWalletDetailBinding bind(View rootView) {
        ProgressBar loadingView = rootView.findViewById(R.id.loading_view);
        RecyclerView recAssets = rootView.findViewById(R.id.rec_assets);
        RecyclerView recTransactions = rootView.findViewById(R.id.rec_transactions);
        AppCompatImageView imgScan = rootView.findViewById(R.id.img_scan);
        // Looked up as a plain View because LayoutEmptyStateBinding.bind below turns it into its
        // own nested binding.
        View emptyState = rootView.findViewById(R.id.empty_state);
        // The first view the layout lacks is named in the error.
        if (loadingView == null) {
            throw missing(rootView, R.id.loading_view);
        }
        if (recAssets == null) {
            throw missing(rootView, R.id.rec_assets);
        }
        if (recTransactions == null) {
            throw missing(rootView, R.id.rec_transactions);
        }
        if (imgScan == null) {
            throw missing(rootView, R.id.img_scan);
        }
        if (emptyState == null) {
            throw missing(rootView, R.id.empty_state);
        }
        // The cast assumes the layout's root is a ConstraintLayout. Any other root fails here with
        // a ClassCastException.
        return new FragmentWalletDetailBinding((ConstraintLayout) rootView, loadingView, recAssets, recTransactions,
                imgScan, LayoutEmptyStateBinding.bind(emptyState));
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName gives the full "package:id/name" form. An id that is not a resource
        // throws Resources.NotFoundException instead.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
