package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import io.ixmerex.R;

/** View binding of fragment_select_wallet.xml: the views its screen uses. */
public final class SelectWalletBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView backButton;
    public final RecyclerView recWallets;

    public SelectWalletBinding(ConstraintLayout root, AppCompatImageView backButton, RecyclerView recWallets) {
        this.root = root;
        this.backButton = backButton;
        this.recWallets = recWallets;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Never attaches the view, so the caller adds the root itself. A null parent gives the root no
     * layout params.
     */
    public static SelectWalletBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.fragment_select_wallet, parent, false));
    }

    public static SelectWalletBinding bind(View view) {
        AppCompatImageView backButton = ViewFinder.require(view, R.id.back_button);
        RecyclerView recWallets = ViewFinder.require(view, R.id.rec_wallets);
        // This cast fails with ClassCastException unless the root of fragment_select_wallet is a
        // ConstraintLayout.
        return new SelectWalletBinding((ConstraintLayout) view, backButton, recWallets);
    }
}
