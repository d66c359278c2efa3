package com.walletconnect;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Views of fragment_transaction_detail; TransactionDetailFragment looks them up and builds this. Fields
 * keep the names the callers use: a back arrow, d value, e date, f fee, h explorer link, i status,
 * usdtValueText the price line CoinValueObserver fills.
 */
public final class TransactionDetailBinding {
    private final ScrollView rootView;
    public final AppCompatImageView a;
    public final MaterialTextView d;
    public final MaterialTextView e;
    public final MaterialTextView f;
    public final TextView h;
    public final View i;
    public final MaterialTextView usdtValueText;

    /**
     * The card, title, status label and the two dividers are taken only to match the argument list
     * and are not kept.
     */
    public TransactionDetailBinding(ScrollView rootView, CardView cardTransactionDetail, AppCompatImageView imgBack, TextView tvLink, MaterialTextView tvTransactionDetailTitle, MaterialTextView tvTransactionPriceValue, MaterialTextView tvTransactionValue, MaterialTextView tvTxDate, MaterialTextView tvTxFee, MaterialTextView tvTxStatus, MaterialTextView tvTxStatusLabel, View viewOne, View viewTwo) {
        this.rootView = rootView;
        this.a = imgBack;
        this.d = tvTransactionValue;
        this.e = tvTxDate;
        this.f = tvTxFee;
        this.h = tvLink;
        // i is typed View even though it holds the status text view, so a caller must cast it to
        // set text.
        this.i = tvTxStatus;
        this.usdtValueText = tvTransactionPriceValue;
    }

    public ScrollView getRoot() {
        return rootView;
    }
}
