package com.walletconnect;

import android.view.View;
import android.widget.LinearLayout;
import io.ixmerex.R;

/** View binding of layout_word_stepper.xml: the views its screen uses. */
public final class WordStepperBinding {
    public final LinearLayout root;
    public final View stepOne;
    public final View stepTwo;
    public final View stepThree;

    public WordStepperBinding(LinearLayout root, View stepOne, View stepTwo, View stepThree) {
        this.root = root;
        this.stepOne = stepOne;
        this.stepTwo = stepTwo;
        this.stepThree = stepThree;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static WordStepperBinding bind(View view) {
        // The steps are plain Views, so any view type may stand at these ids.
        View stepOne = ViewFinder.require(view, R.id.step_one);
        View stepTwo = ViewFinder.require(view, R.id.step_two);
        View stepThree = ViewFinder.require(view, R.id.step_three);
        // The cast throws ClassCastException unless the root view is a LinearLayout.
        return new WordStepperBinding((LinearLayout) view, stepOne, stepTwo, stepThree);
    }
}
