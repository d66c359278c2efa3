package io.ixmerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import io.ixmerex.R;

/** View binding of fragment_approve_wallet_connect (ApproveWalletConnectFragment). */
public final class FragmentApproveWalletConnectBinding {
    private final LinearLayout rootView;
    public final AppCompatImageView iconView;
    public final MaterialTextView titleView;
    public final RecyclerView accountsRecycler;
    public final MaterialButton btnConfirm;
    public final MaterialButton btnReject;
    /** The confirm and reject buttons under the names the approve action uses. */
    public final MaterialButton b;
    public final MaterialButton c;

    public FragmentApproveWalletConnectBinding(LinearLayout rootView, AppCompatImageView iconView, MaterialTextView titleView, RecyclerView accountsRecycler, MaterialButton btnConfirm, MaterialButton btnReject) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.accountsRecycler = accountsRecycler;
        this.btnConfirm = btnConfirm;
        this.btnReject = btnReject;
        // b and c are the same instances as btnConfirm and btnReject, so a click listener set
        // through one name replaces the one set through the other.
        this.b = btnConfirm;
        this.c = btnReject;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentApproveWalletConnectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is added to parent at most once, below and only on request. Parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_approve_wallet_connect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentApproveWalletConnectBinding bind(View rootView) {
        // All five lookups run before any check. A lookup therefore never depends on an earlier
        // one succeeding.
        AppCompatImageView iconView = rootView.findViewById(R.id.img_icon);
        MaterialTextView titleView = rootView.findViewById(R.id.tv_title);
        RecyclerView accountsRecycler = rootView.findViewById(R.id.rec_accounts);
        MaterialButton btnConfirm = rootView.findViewById(R.id.btn_confirm);
        MaterialButton btnReject = rootView.findViewById(R.id.btn_reject);
        // The first view the layout lacks is named in the error.
        if (iconView == null) {
            throw missing(rootView, R.id.img_icon);
        }
        if (titleView == null) {
            throw missing(rootView, R.id.tv_title);
        }
        if (accountsRecycler == null) {
            throw missing(rootView, R.id.rec_accounts);
        }
        if (btnConfirm == null) {
            throw missing(rootView, R.id.btn_confirm);
        }
        if (btnReject == null) {
            throw missing(rootView, R.id.btn_reject);
        }
        return new FragmentApproveWalletConnectBinding((LinearLayout) rootView, iconView, titleView, accountsRecycler, btnConfirm, btnReject);
    }

    /**
     * getResourceName throws Resources.NotFoundException instead if the id is not a known
     * resource.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
