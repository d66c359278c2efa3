package com.walletconnect;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of fragment_success_send_bottom_sheet; SuccessSendBottomSheet looks them up and builds this.
 */
public final class SuccessSendBottomSheetBinding {
    /**
     * Private; callers reach the root through getRoot.
     */
    private final ConstraintLayout rootView;
    public final MaterialButton btnShareTransaction;
    public final MaterialButton btnTransactionDetail;
    public final ImageView imgClose;
    public final MaterialTextView tvAmount;
    public final MaterialTextView tvFee;
    public final MaterialTextView tvFromAddress;
    public final MaterialTextView tvTime;
    public final MaterialTextView tvToAddress;
    public final MaterialTextView tvTotal;

    /**
     * Takes views already looked up and stores each as given, null included;
     * SuccessSendBottomSheet owns the lookup, so a layout change is made there.
     */
    public SuccessSendBottomSheetBinding(ConstraintLayout rootView, MaterialButton btnShareTransaction, MaterialButton btnTransactionDetail, ImageView imgClose, MaterialTextView tvAmount, MaterialTextView tvFee, MaterialTextView tvFromAddress, MaterialTextView tvTime, MaterialTextView tvToAddress, MaterialTextView tvTotal) {
        this.rootView = rootView;
        this.btnShareTransaction = btnShareTransaction;
        this.btnTransactionDetail = btnTransactionDetail;
        this.imgClose = imgClose;
        this.tvAmount = tvAmount;
        this.tvFee = tvFee;
        this.tvFromAddress = tvFromAddress;
        this.tvTime = tvTime;
        this.tvToAddress = tvToAddress;
        this.tvTotal = tvTotal;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
