package io.ixmerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;


import io.ixmerex.R;

/**
 * View binding of fragment_custom_fee_bottom_sheet (CustomFeeBottomSheet).
 */
public final class FragmentCustomFeeBottomSheetBinding {
    private final LinearLayout rootView;
    public final TextView tvTitle;

    public FragmentCustomFeeBottomSheetBinding(LinearLayout rootView, TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCustomFeeBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_custom_fee_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts the root to LinearLayout and tv_title to TextView. A view of another type fails with
     * ClassCastException.
     */
    public static FragmentCustomFeeBottomSheetBinding bind(View view) {
        return new FragmentCustomFeeBottomSheetBinding((LinearLayout) view,
                (TextView) find(view, R.id.tv_title));
    }

    /**
     * Unlike a bare findViewById, this never returns null. A missing id throws
     * NullPointerException with the resource name.
     */
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
