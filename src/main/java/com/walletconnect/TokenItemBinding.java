package com.walletconnect;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

/** Views of add_token_item (TokenListAdapter2): token and network icons, names, the add switch. */
public final class TokenItemBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView imgNetwork;
    public final AppCompatImageView imgToken;
    /**
     * The add switch; TokenSwitchClickListener reports its taps to the list's listener.
     */
    public final SwitchMaterial switchToken;
    public final MaterialTextView tvNetwork;
    public final MaterialTextView tvTokenName;

    /**
     * Stores views the adapter has already looked up; nothing here checks them for null.
     */
    public TokenItemBinding(ConstraintLayout root, AppCompatImageView imgNetwork, AppCompatImageView imgToken, SwitchMaterial switchToken, MaterialTextView tvNetwork, MaterialTextView tvTokenName) {
        this.root = root;
        this.imgNetwork = imgNetwork;
        this.imgToken = imgToken;
        this.switchToken = switchToken;
        this.tvNetwork = tvNetwork;
        this.tvTokenName = tvTokenName;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
