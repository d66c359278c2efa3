package io.ixmerex.databinding;

import com.walletconnect.ViewFinder;
import android.view.View;
import android.widget.LinearLayout;
import io.ixmerex.R;

/** View binding of layout_wallet_stepper.xml: the views its screen uses. */
public final class LayoutWalletStepperBinding {
    public final LinearLayout root;
    public final View viewStepThree;
    public final View viewStepTwo;

    /**
     * Step three comes before step two, as in the fields. Swapped arguments still compile but bind
     * the wrong views.
     */
    public LayoutWalletStepperBinding(LinearLayout root, View viewStepThree, View viewStepTwo) {
        this.root = root;
        this.viewStepThree = viewStepThree;
        this.viewStepTwo = viewStepTwo;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The view must itself be the LinearLayout root, or the cast throws.
     */
    public static LayoutWalletStepperBinding bind(View view) {
        View viewStepThree = ViewFinder.require(view, R.id.view_step_three);
        View viewStepTwo = ViewFinder.require(view, R.id.view_step_two);
        return new LayoutWalletStepperBinding((LinearLayout) view, viewStepThree, viewStepTwo);
    }
}
