package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;

import io.ixmerex.R;

/** View binding of fragment_update_app_dialog (UpdateAppDialogFragment). */
public final class FragmentUpdateAppDialogBinding {
    private final LinearLayout rootView;
    public final MaterialButton btnUpdateApp;
    public final MaterialButton btnCancelUpdate;

    public FragmentUpdateAppDialogBinding(LinearLayout rootView, MaterialButton btnUpdateApp, MaterialButton btnCancelUpdate) {
        this.rootView = rootView;
        this.btnUpdateApp = btnUpdateApp;
        this.btnCancelUpdate = btnCancelUpdate;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A true attachToParent needs a non-null parent for addView. The parent given to inflate only
     * supplies layout params.
     */
    public static FragmentUpdateAppDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_update_app_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Both lookups run before the checks. If both buttons are absent, only btn_update_app is
     * named.
     */
    public static FragmentUpdateAppDialogBinding bind(View rootView) {
        MaterialButton btnUpdateApp = rootView.findViewById(R.id.btn_update_app);
        MaterialButton btnCancelUpdate = rootView.findViewById(R.id.btn_cancel_update);
        // The first view the layout lacks is named in the error.
        if (btnUpdateApp == null) {
            throw missing(rootView, R.id.btn_update_app);
        }
        if (btnCancelUpdate == null) {
            throw missing(rootView, R.id.btn_cancel_update);
        }
        return new FragmentUpdateAppDialogBinding((LinearLayout) rootView, btnUpdateApp, btnCancelUpdate);
    }

    /**
     * Returns the exception so bind's branches end in an explicit throw.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
