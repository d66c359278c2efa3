package com.walletconnect;

import android.view.View;
import android.widget.LinearLayout;
import io.ixmerex.R;

/** View binding of layout_password_stepper.xml: the views its screen uses. */
public final class PasswordStepperBinding {
    public final LinearLayout root;
    public final View stepThree;

    public PasswordStepperBinding(LinearLayout root, View stepThree) {
        this.root = root;
        this.stepThree = stepThree;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static PasswordStepperBinding bind(View view) {
        // Fails here if step_three is missing, before the root is cast.
        View stepThree = ViewFinder.require(view, R.id.step_three);
        // The root must itself be a LinearLayout; any other view type fails with a
        // ClassCastException.
        return new PasswordStepperBinding((LinearLayout) view, stepThree);
    }
}
