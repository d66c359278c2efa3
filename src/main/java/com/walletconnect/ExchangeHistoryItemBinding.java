package com.walletconnect;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

/** View binding of exchange_history_item, one row of the exchange history (ExchangeHistoryAdapter looks the views up). */
public final class ExchangeHistoryItemBinding {
    public final MaterialCardView root;
    public final AppCompatImageView imgBelowFrameIn;
    public final AppCompatImageView imgBelowFrameOut;
    public final AppCompatTextView txtAmountPayment;
    public final AppCompatTextView txtAmountRecived;
    public final AppCompatTextView txtAmountSrc;
    public final AppCompatTextView txtAmountSrcPayment;
    public final AppCompatTextView txtDate;
    public final AppCompatTextView txtExchangeRateImpl;

    /**
     * Takes views already found; nothing is looked up or checked here, so a null view is kept as
     * given.
     */
    public ExchangeHistoryItemBinding(MaterialCardView root, AppCompatImageView imgBelowFrameIn,
            AppCompatImageView imgBelowFrameOut, AppCompatTextView txtAmountPayment, AppCompatTextView txtAmountRecived,
            AppCompatTextView txtAmountSrc, AppCompatTextView txtAmountSrcPayment, AppCompatTextView txtDate,
            AppCompatTextView txtExchangeRateImpl) {
        this.root = root;
        this.imgBelowFrameIn = imgBelowFrameIn;
        this.imgBelowFrameOut = imgBelowFrameOut;
        this.txtAmountPayment = txtAmountPayment;
        this.txtAmountRecived = txtAmountRecived;
        this.txtAmountSrc = txtAmountSrc;
        this.txtAmountSrcPayment = txtAmountSrcPayment;
        this.txtDate = txtDate;
        this.txtExchangeRateImpl = txtExchangeRateImpl;
    }

    /**
     * The card is the row's root view, the one a holder is built around.
     */
    public MaterialCardView getRoot() {
        return root;
    }
}
