package io.ixmerex.databinding;

import com.walletconnect.ViewFinder;
import android.view.View;
import android.widget.LinearLayout;
import io.ixmerex.R;

/** View binding of layout_import_stepper.xml: the views its screen uses. */
public final class LayoutImportStepperBinding {
    public final LinearLayout root;
    public final View indicatorOne;
    public final View indicatorTwo;

    public LayoutImportStepperBinding(LinearLayout root, View indicatorOne, View indicatorTwo) {
        this.root = root;
        this.indicatorOne = indicatorOne;
        this.indicatorTwo = indicatorTwo;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Binds an inflated layout_import_stepper root. The view itself is kept as root, so it must be
     * the LinearLayout, or the cast throws ClassCastException.
     */
    public static LayoutImportStepperBinding bind(View view) {
        View indicatorOne = ViewFinder.require(view, R.id.indicator_one);
        View indicatorTwo = ViewFinder.require(view, R.id.indicator_two);
        return new LayoutImportStepperBinding((LinearLayout) view, indicatorOne, indicatorTwo);
    }
}
