package com.walletconnect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.ixmerex.R;

/** Binding of item_phrase_word: one numbered word of the shown recovery phrase (d = number, e = word). */
public final class PhraseWordBinding {
    public final LinearLayout root;
    public final TextView d;
    public final TextView e;

    public PhraseWordBinding(LinearLayout root, TextView number, TextView word) {
        this.root = root;
        this.d = number;
        this.e = word;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static PhraseWordBinding bind(View view) {
        // The argument order is root, number, word; swapping tv_num and tv_phrase would show the
        // index where the word belongs.
        return new PhraseWordBinding((LinearLayout) view, ViewFinder.require(view, R.id.tv_num), ViewFinder.require(view, R.id.tv_phrase));
    }
}
