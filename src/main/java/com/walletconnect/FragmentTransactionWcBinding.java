package com.walletconnect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import io.ixmerex.R;

/** View binding of fragment_transaction_wc (TransactionWCFragment). */
public final class FragmentTransactionWcBinding {
    private final LinearLayout rootView;
    public final AppCompatImageView imgIcon;
    public final MaterialTextView tvUrl;
    public final MaterialTextView tvNetwork;
    public final MaterialTextView tvAccount;
    public final MaterialTextView tvTo;
    public final MaterialTextView tvAmount;
    public final MaterialTextView tvTitleApprove;
    public final ProgressBar progressFee;
    public final MaterialTextView tvGasFee;
    public final MaterialButton btnConfirm;
    public final MaterialButton btnReject;
    /** The fee text, confirm button and fee progress under the names the fee observer uses. */
    public final MaterialTextView feeValue;
    public final MaterialButton confirmButton;
    public final ProgressBar progressBar;

    /**
     * No alias arguments are taken; the three alias fields are filled from tvGasFee, btnConfirm
     * and progressFee.
     */
    public FragmentTransactionWcBinding(LinearLayout rootView, AppCompatImageView imgIcon, MaterialTextView tvUrl, MaterialTextView tvNetwork, MaterialTextView tvAccount, MaterialTextView tvTo, MaterialTextView tvAmount, MaterialTextView tvTitleApprove, ProgressBar progressFee, MaterialTextView tvGasFee, MaterialButton btnConfirm, MaterialButton btnReject) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.tvUrl = tvUrl;
        this.tvNetwork = tvNetwork;
        this.tvAccount = tvAccount;
        this.tvTo = tvTo;
        this.tvAmount = tvAmount;
        this.tvTitleApprove = tvTitleApprove;
        this.progressFee = progressFee;
        this.tvGasFee = tvGasFee;
        this.btnConfirm = btnConfirm;
        this.btnReject = btnReject;
        // feeValue, confirmButton and progressBar are the same objects as tvGasFee, btnConfirm and
        // progressFee. Text or visibility set through either name changes the one view.
        this.feeValue = tvGasFee;
        this.confirmButton = btnConfirm;
        this.progressBar = progressFee;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This class has no inflate. bind expects an already inflated fragment_transaction_wc root
     * that is a LinearLayout, and the cast is checked only after all eleven views are found.
     */
    public static FragmentTransactionWcBinding bind(View rootView) {
        // Each lookup casts at its own assignment. An ID present with another view type throws
        // ClassCastException here, before any null check runs.
        AppCompatImageView imgIcon = rootView.findViewById(R.id.img_icon);
        MaterialTextView tvUrl = rootView.findViewById(R.id.tv_url);
        MaterialTextView tvNetwork = rootView.findViewById(R.id.tv_network);
        MaterialTextView tvAccount = rootView.findViewById(R.id.tv_account);
        MaterialTextView tvTo = rootView.findViewById(R.id.tv_to);
        MaterialTextView tvAmount = rootView.findViewById(R.id.tv_amount);
        MaterialTextView tvTitleApprove = rootView.findViewById(R.id.tv_title_approve);
        ProgressBar progressFee = rootView.findViewById(R.id.progress_fee);
        MaterialTextView tvGasFee = rootView.findViewById(R.id.tv_gas_fee);
        MaterialButton btnConfirm = rootView.findViewById(R.id.btn_confirm);
        MaterialButton btnReject = rootView.findViewById(R.id.btn_reject);
        // The first view the layout lacks is named in the error.
        if (imgIcon == null) {
            throw missing(rootView, R.id.img_icon);
        }
        if (tvUrl == null) {
            throw missing(rootView, R.id.tv_url);
        }
        if (tvNetwork == null) {
            throw missing(rootView, R.id.tv_network);
        }
        if (tvAccount == null) {
            throw missing(rootView, R.id.tv_account);
        }
        if (tvTo == null) {
            throw missing(rootView, R.id.tv_to);
        }
        if (tvAmount == null) {
            throw missing(rootView, R.id.tv_amount);
        }
        if (tvTitleApprove == null) {
            throw missing(rootView, R.id.tv_title_approve);
        }
        if (progressFee == null) {
            throw missing(rootView, R.id.progress_fee);
        }
        if (tvGasFee == null) {
            throw missing(rootView, R.id.tv_gas_fee);
        }
        if (btnConfirm == null) {
            throw missing(rootView, R.id.btn_confirm);
        }
        if (btnReject == null) {
            throw missing(rootView, R.id.btn_reject);
        }
        return new FragmentTransactionWcBinding((LinearLayout) rootView, imgIcon, tvUrl, tvNetwork, tvAccount, tvTo, tvAmount, tvTitleApprove, progressFee, tvGasFee, btnConfirm, btnReject);
    }

    /**
     * Returns the exception so each check in bind reads as a throw.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
