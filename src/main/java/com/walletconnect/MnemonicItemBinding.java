package com.walletconnect;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/** Binding of mnemonic_item (MnemonicAdapter): one word of the recovery phrase and its number. */
public final class MnemonicItemBinding {
    public final MaterialCardView root;
    public final MaterialTextView textName;
    public final MaterialTextView textNumber;

    public MnemonicItemBinding(MaterialCardView root, MaterialTextView textName, MaterialTextView textNumber) {
        // Views are stored as passed, with no null check. The card is the root view.
        this.root = root;
        this.textName = textName;
        this.textNumber = textNumber;
    }

    public MaterialCardView getRoot() {
        return root;
    }
}
