package io.ixmerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import io.ixmerex.R;

/**
 * View binding of fragment_validate_bridge (ValidateTradeFragment). The submit button is also read
 * as actionButton, the progress bar as progressView and the status line as statusText by the
 * sheet's listeners.
 */
public final class FragmentValidateBridgeBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnSubmit;
    public final MaterialButton actionButton;
    public final CheckBox chkAmount;
    public final AppCompatImageView imgClose;
    public final ProgressBar progressView;
    public final MaterialTextView statusText;
    public final MaterialTextView tvAmount;
    public final MaterialTextView tvTransactionType;
    public final MaterialTextView tvWalletAddress;
    public final MaterialTextView tvWalletName;

    public FragmentValidateBridgeBinding(ConstraintLayout root, MaterialButton btnSubmit, CheckBox chkAmount,
            AppCompatImageView imgClose, ProgressBar progress, MaterialTextView tvStatus, MaterialTextView tvAmount,
            MaterialTextView tvTransactionType, MaterialTextView tvWalletAddress, MaterialTextView tvWalletName) {
        this.root = root;
        this.btnSubmit = btnSubmit;
        // actionButton, progressView and statusText are the same instances as btnSubmit, progress
        // and tvStatus. No separate views exist for them.
        this.actionButton = btnSubmit;
        this.chkAmount = chkAmount;
        this.imgClose = imgClose;
        this.progressView = progress;
        this.statusText = tvStatus;
        this.tvAmount = tvAmount;
        this.tvTransactionType = tvTransactionType;
        this.tvWalletAddress = tvWalletAddress;
        this.tvWalletName = tvWalletName;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentValidateBridgeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only. It must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_validate_bridge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentValidateBridgeBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, so the final throw names the first
        // missing view. The order is submit, check box, close, progress, status, amount,
        // transaction type, address, name.
        int id = R.id.btn_submit;
        MaterialButton btnSubmit = rootView.findViewById(id);
        if (btnSubmit != null) {
            id = R.id.chk_amount;
            CheckBox chkAmount = rootView.findViewById(id);
            if (chkAmount != null) {
                id = R.id.img_close;
                AppCompatImageView imgClose = rootView.findViewById(id);
                if (imgClose != null) {
                    id = R.id.progress;
                    ProgressBar progress = rootView.findViewById(id);
                    if (progress != null) {
                        id = R.id.tv_status;
                        MaterialTextView tvStatus = rootView.findViewById(id);
                        if (tvStatus != null) {
                            id = R.id.tv_amount;
                            MaterialTextView tvAmount = rootView.findViewById(id);
                            if (tvAmount != null) {
                                id = R.id.tv_transaction_type;
                                MaterialTextView tvTransactionType = rootView.findViewById(id);
                                if (tvTransactionType != null) {
                                    id = R.id.tv_wallet_address;
                                    MaterialTextView tvWalletAddress = rootView.findViewById(id);
                                    if (tvWalletAddress != null) {
                                        id = R.id.tv_wallet_name;
                                        MaterialTextView tvWalletName = rootView.findViewById(id);
                                        if (tvWalletName != null) {
                                            return new FragmentValidateBridgeBinding((ConstraintLayout) rootView, btnSubmit,
                                                    chkAmount, imgClose, progress, tvStatus, tvAmount, tvTransactionType,
                                                    tvWalletAddress, tvWalletName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. A new lookup must set id before findViewById,
        // or the error names the previous view.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
