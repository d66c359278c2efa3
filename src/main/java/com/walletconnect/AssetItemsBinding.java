package com.walletconnect;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/** View binding of asset_items, one row of AssetAdapter (the adapter looks the views up); container is the row itself. */
public final class AssetItemsBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final AppCompatImageView imgWalletCoin;
    public final ProgressBar progress;
    public final MaterialTextView tvAssetBalance;
    public final MaterialTextView tvWalletCoinName;

    /**
     * No lookup or null check happens here: the caller passes views already found, and a null view
     * is stored as it is.
     */
    public AssetItemsBinding(ConstraintLayout rootView, ConstraintLayout container, AppCompatImageView imgWalletCoin,
            ProgressBar progress, MaterialTextView tvAssetBalance, MaterialTextView tvWalletCoinName) {
        this.rootView = rootView;
        this.container = container;
        this.imgWalletCoin = imgWalletCoin;
        this.progress = progress;
        this.tvAssetBalance = tvAssetBalance;
        this.tvWalletCoinName = tvWalletCoinName;
    }

    public ConstraintLayout getRoot() {
        // This is the view to attach to a parent; container is kept for the adapter's own use.
        return rootView;
    }
}
