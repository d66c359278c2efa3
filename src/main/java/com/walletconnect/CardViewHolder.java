package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of a card layout, shared by two layouts: fragment_success_wallet_sheet (start button, card,
 * created-wallet text) and the message card layout_snack (alert icon, close icon, message). The
 * fields of the other layout stay null.
 */
public final class CardViewHolder implements EmbeddedLayout {
    /**
     * The layout's root: a ConstraintLayout for the sheet, a CardView for the snack.
     */
    public final View root;
    /** The card itself: the sheet's card, or the snack's root card. */
    public final CardView card;
    /**
     * Only the sheet layout sets these three; they are null for the snack.
     */
    public final MaterialButton btnStart;
    public final MaterialCardView cardSheet;
    public final MaterialTextView tvCreatedWallet;
    /**
     * Only the snack layout sets these three; they are null for the sheet.
     */
    public final ImageView imgAlert;
    public final ImageView imgClose;
    public final TextView txtMessage;
    /** Which layout this binds, as the sheet passes it. */
    public final int kind;

    /**
     * Sheet layout: card and cardSheet are the same view, and the snack fields stay null.
     */
    public CardViewHolder(ConstraintLayout root, MaterialButton btnStart, MaterialCardView cardSheet, MaterialTextView tvCreatedWallet, int kind) {
        this.root = root;
        this.card = cardSheet;
        this.btnStart = btnStart;
        this.cardSheet = cardSheet;
        this.tvCreatedWallet = tvCreatedWallet;
        this.imgAlert = null;
        this.imgClose = null;
        this.txtMessage = null;
        this.kind = kind;
    }

    /**
     * Snack layout: the root itself is the card, kind is always 0, and the sheet fields stay null.
     */
    public CardViewHolder(CardView root, ImageView imgAlert, ImageView imgClose, TextView txtMessage) {
        this.root = root;
        this.card = root;
        this.btnStart = null;
        this.cardSheet = null;
        this.tvCreatedWallet = null;
        this.imgAlert = imgAlert;
        this.imgClose = imgClose;
        this.txtMessage = txtMessage;
        this.kind = 0;
    }

    /**
     * Returns whichever root was passed in, as a plain View.
     */
    public View getRoot() {
        return root;
    }
}
