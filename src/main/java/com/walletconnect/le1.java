package com.walletconnect;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of fragment_wallet_connect, built by WalletConnectFragment from its own lookups:
 * a connect button, b back arrow, c wallet image, d session list, e description.
 */
public final class le1 {
    /**
     * The root as passed in; getRoot returns this same view.
     */
    public final ConstraintLayout rootView;
    public final MaterialButton a;
    public final AppCompatImageView b;
    public final AppCompatImageView c;
    public final RecyclerView d;
    public final MaterialTextView e;

    /**
     * Fields follow the argument order a to e. Swapping b and c, both images, still compiles but
     * binds the wrong view.
     */
    public le1(ConstraintLayout rootView, MaterialButton a, AppCompatImageView b, AppCompatImageView c, RecyclerView d, MaterialTextView e) {
        this.rootView = rootView;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
