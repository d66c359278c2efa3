package com.walletconnect;

import android.view.View;
import android.widget.LinearLayout;

import io.ixmerex.R;

/** Binding of layout_confirm_stepper: the four step marks of the confirm-phrase screen. */
public final class ConfirmStepperBinding implements EmbeddedPanel {
    public final LinearLayout root;
    public final View stepOne;
    public final View stepTwo;
    public final View stepThree;
    public final View stepFour;

    public ConfirmStepperBinding(LinearLayout root, View stepOne, View stepTwo, View stepThree, View stepFour) {
        this.root = root;
        this.stepOne = stepOne;
        this.stepTwo = stepTwo;
        this.stepThree = stepThree;
        this.stepFour = stepFour;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The cast assumes a LinearLayout root; the marks are passed in step order, one to four.
     */
    public static ConfirmStepperBinding bind(View view) {
        return new ConfirmStepperBinding((LinearLayout) view, ViewFinder.require(view, R.id.step_one), ViewFinder.require(view, R.id.step_two),
                ViewFinder.require(view, R.id.step_three), ViewFinder.require(view, R.id.step_four));
    }
}
