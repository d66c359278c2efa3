package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of fragment_sign_wc, built by SignWCFragment from its own lookups: a is the root,
 * h the cancel button, i the sign button and l the message area. The request handler reads the
 * texts and icon under readable names.
 */
public final class kd1 {
    public final ConstraintLayout a;
    /**
     * h and i are held as View though built from MaterialButton, so button API needs a cast.
     */
    public final View h;
    public final View i;
    /**
     * l is a LinearLayout stored as View.
     */
    public final View l;
    public final MaterialCardView cardAddress;
    public final ImageView iconImage;
    public final MaterialTextView labelConnect;
    public final MaterialTextView walletText;
    public final MaterialTextView labelMessage;
    public final MaterialTextView messageText;
    public final MaterialTextView networkText;
    public final MaterialTextView urlText;

    /**
     * Many parameters are MaterialTextView, so a swapped pair still compiles. The order must match
     * every caller.
     */
    public kd1(ConstraintLayout root, MaterialButton btnCancel, MaterialButton btnSign, MaterialCardView cardAddress, ImageView imgIcon,
               MaterialTextView labelConnect, LinearLayout layoutMessage, MaterialTextView tvAccount, MaterialTextView tvLabelMessage,
               MaterialTextView tvMessage, MaterialTextView tvNetwork, MaterialTextView tvUrl) {
        // The root is stored in a, which getRoot returns.
        this.a = root;
        this.h = btnCancel;
        this.i = btnSign;
        this.l = layoutMessage;
        this.cardAddress = cardAddress;
        this.iconImage = imgIcon;
        this.labelConnect = labelConnect;
        this.walletText = tvAccount;
        this.labelMessage = tvLabelMessage;
        this.messageText = tvMessage;
        this.networkText = tvNetwork;
        this.urlText = tvUrl;
    }

    public ConstraintLayout getRoot() {
        return a;
    }
}
