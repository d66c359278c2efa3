package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.ixmerex.R;

/** View binding of select_currency (SelectCurrencyTypeBottomSheetFragment). */
public final class SelectCurrencyBinding {
    private final LinearLayout rootView;
    public final MaterialCardView cardRls;
    public final MaterialCardView cardUsdt;
    public final MaterialCardView cardBtc;
    public final MaterialButton btnSaveCurrencyType;
    /** The first (rial) and third (BTC) cards under the names the shared click listener uses. */
    public final MaterialCardView firstCurrencyCard;
    /**
     * thirdCurrencyCard is the BTC card; the USDT card has no alias.
     */
    public final MaterialCardView thirdCurrencyCard;
    /** The same two cards under the names the currency sheet's card listener uses. */
    public final MaterialCardView optionOne;
    /**
     * optionTwo is the BTC card too, not the USDT one.
     */
    public final MaterialCardView optionTwo;

    /**
     * The alias fields are set from cardRls and cardBtc here.
     */
    public SelectCurrencyBinding(LinearLayout rootView, MaterialCardView cardRls, MaterialCardView cardUsdt, MaterialCardView cardBtc, MaterialButton btnSaveCurrencyType) {
        this.rootView = rootView;
        this.cardRls = cardRls;
        this.cardUsdt = cardUsdt;
        this.cardBtc = cardBtc;
        this.btnSaveCurrencyType = btnSaveCurrencyType;
        this.firstCurrencyCard = cardRls;
        this.thirdCurrencyCard = cardBtc;
        this.optionOne = cardRls;
        this.optionTwo = cardBtc;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it
     * otherwise.
     */
    public static SelectCurrencyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the root is the LinearLayout that bind casts; attaching would
        // return the parent instead.
        View root = inflater.inflate(R.layout.select_currency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectCurrencyBinding bind(View rootView) {
        // All four are looked up before any check; the checks below then go in this same order.
        MaterialCardView cardRls = rootView.findViewById(R.id.card_rls);
        MaterialCardView cardUsdt = rootView.findViewById(R.id.card_usdt);
        MaterialCardView cardBtc = rootView.findViewById(R.id.card_btc);
        MaterialButton btnSaveCurrencyType = rootView.findViewById(R.id.btn_save_currency_type);
        // The first view the layout lacks is named in the error.
        if (cardRls == null) {
            throw missing(rootView, R.id.card_rls);
        }
        if (cardUsdt == null) {
            throw missing(rootView, R.id.card_usdt);
        }
        if (cardBtc == null) {
            throw missing(rootView, R.id.card_btc);
        }
        if (btnSaveCurrencyType == null) {
            throw missing(rootView, R.id.btn_save_currency_type);
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new SelectCurrencyBinding((LinearLayout) rootView, cardRls, cardUsdt, cardBtc, btnSaveCurrencyType);
    }

    /**
     * Returned rather than thrown, so each check can throw it and its branch plainly ends there.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
