package com.walletconnect;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/** Views of receive_token_item (TokenListAdapter4): icon, network, symbol. */
public final class ReceiveTokenItemBinding {
    public final MaterialCardView root;
    public final AppCompatImageView imgToken;
    public final MaterialTextView tvTokenNetwork;
    public final MaterialTextView tvTokenSymbol;

    /**
     * Only stores the views; nothing here looks them up or checks them, so the caller must pass
     * non-null views.
     */
    public ReceiveTokenItemBinding(MaterialCardView root, AppCompatImageView imgToken, MaterialTextView tvTokenNetwork, MaterialTextView tvTokenSymbol) {
        this.root = root;
        this.imgToken = imgToken;
        this.tvTokenNetwork = tvTokenNetwork;
        this.tvTokenSymbol = tvTokenSymbol;
    }

    public MaterialCardView getRoot() {
        return root;
    }
}
