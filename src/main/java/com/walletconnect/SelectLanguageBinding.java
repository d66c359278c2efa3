package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.card.MaterialCardView;

import io.ixmerex.R;

/** View binding of select_language (SelectLanguageBottomSheet). */
public final class SelectLanguageBinding {
    private final LinearLayout rootView;
    public final MaterialCardView cardFa;
    public final MaterialCardView cardEn;
    public final MaterialCardView cardAr;
    public final MaterialCardView cardTr;

    public SelectLanguageBinding(LinearLayout rootView, MaterialCardView cardFa, MaterialCardView cardEn, MaterialCardView cardAr, MaterialCardView cardTr) {
        this.rootView = rootView;
        this.cardFa = cardFa;
        this.cardEn = cardEn;
        this.cardAr = cardAr;
        this.cardTr = cardTr;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SelectLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout params, and
        // adding the view afterwards attaches it once; parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.select_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectLanguageBinding bind(View rootView) {
        MaterialCardView cardFa = rootView.findViewById(R.id.card_fa);
        MaterialCardView cardEn = rootView.findViewById(R.id.card_en);
        MaterialCardView cardAr = rootView.findViewById(R.id.card_ar);
        MaterialCardView cardTr = rootView.findViewById(R.id.card_tr);
        // The first view the layout lacks is named in the error.
        if (cardFa == null) {
            throw missing(rootView, R.id.card_fa);
        }
        if (cardEn == null) {
            throw missing(rootView, R.id.card_en);
        }
        if (cardAr == null) {
            throw missing(rootView, R.id.card_ar);
        }
        if (cardTr == null) {
            throw missing(rootView, R.id.card_tr);
        }
        // This cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new SelectLanguageBinding((LinearLayout) rootView, cardFa, cardEn, cardAr, cardTr);
    }

    /**
     * Returns the exception rather than throwing it, so each caller writes "throw missing(...)"
     * and the compiler sees that branch end.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
