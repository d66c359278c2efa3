package com.walletconnect;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of item_token, a row of the wallet's token list (WalletTokensAdapter): icons, coin and
 * network, amount with its progress bar, latest price and value.
 */
public final class ItemTokenBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView imgCustomToken;
    public final AppCompatImageView imgDst;
    public final AppCompatImageView imgSrc;
    public final LinearProgressIndicator progress;
    public final MaterialTextView tvAmount;
    public final MaterialTextView tvCoin;
    public final MaterialTextView tvLatestPrice;
    /**
     * Each value text has its own label view, so a label can be set or hidden apart from its
     * value.
     */
    public final MaterialTextView tvLatestPriceLabel;
    public final MaterialTextView tvNetwork;
    public final MaterialTextView tvPriceValue;
    public final MaterialTextView tvPriceValueLabel;

    /**
     * The parameter order must match the fields. Swapping two MaterialTextView arguments still
     * compiles but puts text in the wrong view.
     */
    public ItemTokenBinding(ConstraintLayout root, AppCompatImageView imgCustomToken, AppCompatImageView imgDst, AppCompatImageView imgSrc, LinearProgressIndicator progress, MaterialTextView tvAmount, MaterialTextView tvCoin, MaterialTextView tvLatestPrice, MaterialTextView tvLatestPriceLabel, MaterialTextView tvNetwork, MaterialTextView tvPriceValue, MaterialTextView tvPriceValueLabel) {
        this.root = root;
        this.imgCustomToken = imgCustomToken;
        this.imgDst = imgDst;
        this.imgSrc = imgSrc;
        this.progress = progress;
        this.tvAmount = tvAmount;
        this.tvCoin = tvCoin;
        this.tvLatestPrice = tvLatestPrice;
        this.tvLatestPriceLabel = tvLatestPriceLabel;
        this.tvNetwork = tvNetwork;
        this.tvPriceValue = tvPriceValue;
        this.tvPriceValueLabel = tvPriceValueLabel;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
