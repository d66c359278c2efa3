package com.walletconnect;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import eightbitlab.com.blurview.BlurView;

/**
 * Binding of fragment_show_secret_phrase (ShowSecretPhraseFragment builds it), under the shrunk
 * field names the screen uses: a blur cover, b continue, c copy, d back arrow, e copy row,
 * f the word slots, g the phrase container, h the step marks, i the "show phrase" text.
 */
public final class gd1 {
    public final ConstraintLayout root;
    public final BlurView a;
    public final MaterialButton b;
    public final MaterialButton c;
    public final AppCompatImageView d;
    public final RelativeLayout e;
    public final zt2 f;
    public final ConstraintLayout g;
    public final hj4 h;
    public final TextView i;

    /**
     * Several parameters share a type (two buttons, two constraint layouts), so swapped arguments
     * still compile. Keep the order in step with the callers.
     */
    public gd1(ConstraintLayout root, BlurView blurView, MaterialButton btnContinuePhrase, MaterialButton btnCopyPhrase, AppCompatImageView imgArrow,
               RelativeLayout layoutCopyPhrase, zt2 layoutMnemonics, ConstraintLayout layoutPhraseContainer, hj4 lnrStepers, TextView tvShowPhrase) {
        this.root = root;
        this.a = blurView;
        this.b = btnContinuePhrase;
        this.c = btnCopyPhrase;
        this.d = imgArrow;
        this.e = layoutCopyPhrase;
        this.f = layoutMnemonics;
        this.g = layoutPhraseContainer;
        this.h = lnrStepers;
        this.i = tvShowPhrase;
    }

    /**
     * Returns the same layout held in root.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
