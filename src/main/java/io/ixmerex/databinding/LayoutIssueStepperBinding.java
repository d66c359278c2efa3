package io.ixmerex.databinding;

import com.walletconnect.ViewFinder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import io.ixmerex.R;

/** View binding of layout_issue_stepper.xml: the views its screen uses. */
public final class LayoutIssueStepperBinding {
    public final LinearLayout root;
    public final ProgressBar loadingProgress;
    public final View progressBackground;

    public LayoutIssueStepperBinding(LinearLayout root, ProgressBar loadingProgress, View progressBackground) {
        this.root = root;
        this.loadingProgress = loadingProgress;
        this.progressBackground = progressBackground;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Binds an inflated layout_issue_stepper root. The passed view is kept as root itself, so it
     * must be a LinearLayout; any other type makes the cast throw ClassCastException.
     */
    public static LayoutIssueStepperBinding bind(View view) {
        ProgressBar loadingProgress = ViewFinder.require(view, R.id.loading_progress);
        View progressBackground = ViewFinder.require(view, R.id.progress_background);
        return new LayoutIssueStepperBinding((LinearLayout) view, loadingProgress, progressBackground);
    }
}
