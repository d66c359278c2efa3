package io.ixmerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import io.ixmerex.R;

/** View binding of fragment_alert_root (AlertRootBottomSheetFragment). */
public final class FragmentAlertRootBinding {
    private final LinearLayout rootView;

    public FragmentAlertRootBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAlertRootBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent only supplies layout params. When attachToParent is
        // true, parent must be non-null because the view is added to it directly.
        View root = inflater.inflate(R.layout.fragment_alert_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only casts the root. A root that is not a LinearLayout fails with ClassCastException.
     */
    public static FragmentAlertRootBinding bind(View rootView) {
        // The first view the layout lacks is named in the error.
        return new FragmentAlertRootBinding((LinearLayout) rootView);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
