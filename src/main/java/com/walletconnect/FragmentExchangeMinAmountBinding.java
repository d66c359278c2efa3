package com.walletconnect;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of fragment_exchange_min_amount (ExchangeMinAmountBottomSheet looks the views up):
 * a btnDismiss, b txt_alert, c txt_alert_dsc, d txt_alert_in_Card.
 */
public final class FragmentExchangeMinAmountBinding {
    public final LinearLayout root;
    public final MaterialButton a;
    public final AppCompatTextView b;
    public final AppCompatTextView c;
    public final AppCompatTextView d;

    /**
     * a is the dismiss button; b, c and d are the alert, its description and the in-card alert, in
     * that order.
     */
    public FragmentExchangeMinAmountBinding(LinearLayout root, MaterialButton btnDismiss, AppCompatTextView txtAlert,
            AppCompatTextView txtAlertDsc, AppCompatTextView txtAlertInCard) {
        this.root = root;
        this.a = btnDismiss;
        this.b = txtAlert;
        this.c = txtAlertDsc;
        this.d = txtAlertInCard;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
