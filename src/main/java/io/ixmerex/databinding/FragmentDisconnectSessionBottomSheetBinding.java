package io.ixmerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import io.ixmerex.R;

/** View binding of fragment_disconnect_session_bottom_sheet (DeleteSessionBottomSheet). */
public final class FragmentDisconnectSessionBottomSheetBinding {
    private final LinearLayout rootView;
    public final MaterialTextView tvDisconnectTitle;
    public final MaterialButton btnDisconnect;
    public final MaterialButton btnCancel;

    public FragmentDisconnectSessionBottomSheetBinding(LinearLayout rootView, MaterialTextView tvDisconnectTitle, MaterialButton btnDisconnect, MaterialButton btnCancel) {
        this.rootView = rootView;
        this.tvDisconnectTitle = tvDisconnectTitle;
        this.btnDisconnect = btnDisconnect;
        this.btnCancel = btnCancel;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentDisconnectSessionBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only. It is used directly and must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_disconnect_session_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires tv_disconnect_title, btn_disconnect and btn_cancel under rootView, which must
     * itself be a LinearLayout.
     */
    public static FragmentDisconnectSessionBottomSheetBinding bind(View rootView) {
        MaterialTextView tvDisconnectTitle = rootView.findViewById(R.id.tv_disconnect_title);
        MaterialButton btnDisconnect = rootView.findViewById(R.id.btn_disconnect);
        MaterialButton btnCancel = rootView.findViewById(R.id.btn_cancel);
        // The first view the layout lacks is named in the error.
        if (tvDisconnectTitle == null) {
            throw missing(rootView, R.id.tv_disconnect_title);
        }
        if (btnDisconnect == null) {
            throw missing(rootView, R.id.btn_disconnect);
        }
        if (btnCancel == null) {
            throw missing(rootView, R.id.btn_cancel);
        }
        return new FragmentDisconnectSessionBottomSheetBinding((LinearLayout) rootView, tvDisconnectTitle, btnDisconnect, btnCancel);
    }

    /**
     * getResourceName throws Resources.NotFoundException if the id is not a known resource.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
