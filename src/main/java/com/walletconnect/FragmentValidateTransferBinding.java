package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import io.ixmerex.R;

/**
 * View binding of fragment_validate_transfer (ValidateTransferFragment).
 */
public final class FragmentValidateTransferBinding {
    private final LinearLayout rootView;
    public final MaterialButton btnSubmit;
    public final MaterialCheckBox chkAddress;
    public final MaterialCheckBox chkAmount;
    public final ImageView imgClose;
    public final ProgressBar progressSend;
    public final TextView tvAddress;
    public final TextView tvAmount;
    public final TextView tvWalletName;

    public FragmentValidateTransferBinding(LinearLayout rootView, MaterialButton btnSubmit, MaterialCheckBox chkAddress, MaterialCheckBox chkAmount, ImageView imgClose, ProgressBar progressSend, TextView tvAddress, TextView tvAmount, TextView tvWalletName) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.chkAddress = chkAddress;
        this.chkAmount = chkAmount;
        this.imgClose = imgClose;
        this.progressSend = progressSend;
        this.tvAddress = tvAddress;
        this.tvAmount = tvAmount;
        this.tvWalletName = tvWalletName;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A true attachToParent needs a non-null parent for addView. Inflating with the parent and
     * false gives the root layout params without attaching it.
     */
    public static FragmentValidateTransferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_validate_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Arguments are positional in constructor order. The two checkboxes share a type, as do
     * tv_address, tv_amount and tv_wallet_name. Swapping any of these compiles but binds the wrong
     * view, for example chkAmount to chk_address.
     */
    public static FragmentValidateTransferBinding bind(View view) {
        return new FragmentValidateTransferBinding((LinearLayout) view,
                (MaterialButton) find(view, R.id.btn_submit),
                (MaterialCheckBox) find(view, R.id.chk_address),
                (MaterialCheckBox) find(view, R.id.chk_amount),
                (ImageView) find(view, R.id.img_close),
                (ProgressBar) find(view, R.id.progress_send),
                (TextView) find(view, R.id.tv_address),
                (TextView) find(view, R.id.tv_amount),
                (TextView) find(view, R.id.tv_wallet_name));
    }

    /**
     * An absent ID throws NullPointerException with the resource name, and the caller casts the
     * result.
     */
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
