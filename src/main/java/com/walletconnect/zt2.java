package com.walletconnect;

import android.view.View;
import android.widget.LinearLayout;

import io.ixmerex.R;

/**
 * Binding of layout_mnemonics: the 24 numbered word slots of ShowSecretPhraseFragment, under the
 * shrunk names it uses (the slot ids word_1..word_24 in name order: b = word_1, c = word_10, ...,
 * m = word_2, ...); a is the block of words 13 to 24, shown for a 24-word phrase.
 */
public final class zt2 {
    public final LinearLayout root;
    public final View a;
    public final PhraseWordBinding b; // word_1
    public final PhraseWordBinding c; // word_10
    public final PhraseWordBinding d; // word_11
    public final PhraseWordBinding e; // word_12
    public final PhraseWordBinding f; // word_13
    public final PhraseWordBinding g; // word_14
    public final PhraseWordBinding h; // word_15
    public final PhraseWordBinding i; // word_16
    public final PhraseWordBinding j; // word_17
    public final PhraseWordBinding k; // word_18
    public final PhraseWordBinding l; // word_19
    public final PhraseWordBinding m; // word_2
    public final PhraseWordBinding n; // word_20
    public final PhraseWordBinding o; // word_21
    public final PhraseWordBinding p; // word_22
    public final PhraseWordBinding q; // word_23
    public final PhraseWordBinding r; // word_24
    public final PhraseWordBinding s; // word_3
    public final PhraseWordBinding t; // word_4
    public final PhraseWordBinding u; // word_5
    public final PhraseWordBinding v; // word_6
    public final PhraseWordBinding w; // word_7
    public final PhraseWordBinding x; // word_8
    public final PhraseWordBinding y; // word_9

    /**
     * Each slot is looked up in the order of the fields. A field's letter follows the lexical
     * order of its id, not the word's number, so word_2 is m and word_10 is c.
     */
    private zt2(View root) {
        // Throws ClassCastException if the given view is not a LinearLayout.
        this.root = (LinearLayout) root;
        this.a = ViewFinder.require(root, R.id.layout_words_extra);
        // Each slot gets its own PhraseWordBinding over the word_N view found under root.
        this.b = PhraseWordBinding.bind(ViewFinder.require(root, R.id.word_1));
        this.c = PhraseWordBinding.bind(ViewFinder.require(root, R.id.word_10));
        this.d = PhraseWordBinding.bind(ViewFinder.require(root, R.id.word_11));
        this.e = PhraseWordBinding.bind(ViewFinder.require(root, R.id.word_12));
        this.f = PhraseWordBinding.bind(ViewFinder.require(root, R.id.word_13));
        this.g = PhraseWordBinding.bind(ViewFinder.require(root, R.id.word_14));
        this.h = PhraseWordBinding.bind(ViewFinder.require(root, R.id.word_15));
        this.i = PhraseWordBinding.bind(ViewFinder.require(root, R.id.word_16));
        this.j = PhraseWordBinding.bind(ViewFinder.require(root, R.id.word_17));
        this.k = PhraseWordBinding.bind(ViewFinder.require(root, R.id.word_18));
        this.l = PhraseWordBinding.bind(ViewFinder.require(root, R.id.word_19));
        this.m = PhraseWordBinding.bind(ViewFinder.require(root, R.id.word_2));
        this.n = PhraseWordBinding.bind(ViewFinder.require(root, R.id.word_20));
        this.o = PhraseWordBinding.bind(ViewFinder.require(root, R.id.word_21));
        this.p = PhraseWordBinding.bind(ViewFinder.require(root, R.id.word_22));
        this.q = PhraseWordBinding.bind(ViewFinder.require(root, R.id.word_23));
        this.r = PhraseWordBinding.bind(ViewFinder.require(root, R.id.word_24));
        this.s = PhraseWordBinding.bind(ViewFinder.require(root, R.id.word_3));
        this.t = PhraseWordBinding.bind(ViewFinder.require(root, R.id.word_4));
        this.u = PhraseWordBinding.bind(ViewFinder.require(root, R.id.word_5));
        this.v = PhraseWordBinding.bind(ViewFinder.require(root, R.id.word_6));
        this.w = PhraseWordBinding.bind(ViewFinder.require(root, R.id.word_7));
        this.x = PhraseWordBinding.bind(ViewFinder.require(root, R.id.word_8));
        this.y = PhraseWordBinding.bind(ViewFinder.require(root, R.id.word_9));
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Binds a layout_mnemonics view that already exists. There is no inflate here, so the caller
     * inflates or includes the layout first.
     */
    public static zt2 a(View view) {
        return new zt2(view);
    }
}
