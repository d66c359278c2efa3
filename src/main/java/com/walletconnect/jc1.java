package com.walletconnect;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of fragment_select_activie_wallet_bottom_sheet (SelectActivieWalletBottomSheet builds
 * it), under the shrunk field names the sheet uses: a = import button, b = new-wallet button,
 * c = the wallet list.
 */
public final class jc1 {
    public final ConstraintLayout root;
    /**
     * a is a MaterialTextView, not a MaterialButton, so button-only API is not available on it.
     */
    public final MaterialTextView a;
    public final MaterialButton b;
    public final RecyclerView c;

    /**
     * Parameters arrive in layout order and map to a, b and c; the wallet list is the only
     * RecyclerView.
     */
    public jc1(ConstraintLayout root, MaterialTextView btnImportWallet, MaterialButton btnNewWallet, RecyclerView recWallets) {
        this.root = root;
        this.a = btnImportWallet;
        this.b = btnNewWallet;
        this.c = recWallets;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
