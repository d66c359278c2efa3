package io.ixmerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import io.ixmerex.R;

/**
 * View binding of fragment_custom_token_alert_bottom_sheet (CustomTokenAlertBottomSheet).
 */
public final class FragmentCustomTokenAlertBottomSheetBinding {
    private final LinearLayout rootView;
    public final MaterialButton btnCancel;

    public FragmentCustomTokenAlertBottomSheetBinding(LinearLayout rootView, MaterialButton btnCancel) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCustomTokenAlertBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_custom_token_alert_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts btn_cancel to MaterialButton and the root to LinearLayout. A mismatched view type
     * throws ClassCastException.
     */
    public static FragmentCustomTokenAlertBottomSheetBinding bind(View view) {
        return new FragmentCustomTokenAlertBottomSheetBinding((LinearLayout) view,
                (MaterialButton) find(view, R.id.btn_cancel));
    }

    /**
     * Returns only non-null views. An id absent from the layout throws NullPointerException naming
     * it.
     */
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
