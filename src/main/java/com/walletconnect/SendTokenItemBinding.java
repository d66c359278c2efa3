package com.walletconnect;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/** Views of send_token_item (TokenListAdapter3): icon, balance, network, symbol. */
public final class SendTokenItemBinding {
    /**
     * root is public and is also what getRoot returns.
     */
    public final MaterialCardView root;
    public final AppCompatImageView image;
    public final MaterialTextView balance;
    public final MaterialTextView network;
    public final MaterialTextView symbol;

    /** variant is the layout variant the shrunk caller passes; this binding has one. */
    public SendTokenItemBinding(MaterialCardView root, AppCompatImageView image, MaterialTextView balance, MaterialTextView network, MaterialTextView symbol, int variant) {
        // No view is checked for null; the caller must pass views it has already found.
        this.root = root;
        this.image = image;
        this.balance = balance;
        this.network = network;
        this.symbol = symbol;
    }

    public MaterialCardView getRoot() {
        return root;
    }
}
