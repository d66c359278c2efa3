package com.walletconnect;

import android.view.View;
import android.widget.LinearLayout;

import io.ixmerex.R;

/** Binding of layout_show_stepper: the three step marks of ShowSecretPhraseFragment (shrunk names b, c, d). */
public final class hj4 {
    public final LinearLayout root;
    public final View b;
    public final View c;
    public final View d;

    public hj4(LinearLayout root, View stepOne, View stepTwo, View stepThree) {
        this.root = root;
        this.b = stepOne;
        this.c = stepTwo;
        this.d = stepThree;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static hj4 a(View view) {
        // The cast throws ClassCastException when view is not a LinearLayout. Steps one, two and
        // three land in b, c and d in that order.
        return new hj4((LinearLayout) view, ViewFinder.require(view, R.id.step_one), ViewFinder.require(view, R.id.step_two),
                ViewFinder.require(view, R.id.step_three));
    }
}
