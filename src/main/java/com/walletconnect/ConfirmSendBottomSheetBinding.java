package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import io.ixmerex.R;

/**
 * View binding of fragment_confirm_send_bottom_sheet (ConfirmSendBottomSheet). The one-letter fields
 * are the same views under the names ConfirmSendStateObserver reads (b send, e progress, i fee,
 * k total, l low-balance warning, m TRX resources), and TronBandwidthHandler reads some as amountText,
 * confirmButton, feeText, totalText and warningText.
 */
public final class ConfirmSendBottomSheetBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton btnCancelSend;
    public final MaterialButton btnConfirmSend;
    public final Group groupFee;
    public final Group groupTrxResources;
    public final LinearProgressIndicator progressBandwidth;
    public final ProgressBar progressSend;
    public final MaterialTextView tvAddress;
    public final MaterialTextView tvAmount;
    public final MaterialTextView tvFee;
    public final MaterialTextView tvProgressSend;
    public final MaterialTextView tvTotal;
    public final MaterialTextView tvTrxResources;
    /**
     * b, e, i, k and m are btnConfirmSend, progressSend, tvFee, tvTotal and tvTrxResources again.
     */
    public final MaterialButton b;
    public final ProgressBar e;
    public final MaterialTextView i;
    public final MaterialTextView k;
    /**
     * l and warningText are the only fields for tv_low_balance.
     */
    public final MaterialTextView l;
    public final MaterialTextView m;
    /**
     * These five repeat tv_amount, btn_confirm_send, tv_fee, tv_total and tv_low_balance.
     */
    public final MaterialTextView amountText;
    public final MaterialButton confirmButton;
    public final MaterialTextView feeText;
    public final MaterialTextView totalText;
    public final MaterialTextView warningText;

    public ConfirmSendBottomSheetBinding(ConstraintLayout rootView, MaterialButton btnCancelSend, MaterialButton btnConfirmSend, Group groupFee, Group groupTrxResources, LinearProgressIndicator progressBandwidth, ProgressBar progressSend, MaterialTextView tvAddress, MaterialTextView tvAmount, MaterialTextView tvFee, MaterialTextView tvProgressSend, MaterialTextView tvTotal, MaterialTextView tvTrxResources, MaterialButton b, ProgressBar e, MaterialTextView i, MaterialTextView k, MaterialTextView l, MaterialTextView m, MaterialTextView amountText, MaterialButton confirmButton, MaterialTextView feeText, MaterialTextView totalText, MaterialTextView warningText) {
        this.rootView = rootView;
        this.btnCancelSend = btnCancelSend;
        this.btnConfirmSend = btnConfirmSend;
        this.groupFee = groupFee;
        this.groupTrxResources = groupTrxResources;
        this.progressBandwidth = progressBandwidth;
        this.progressSend = progressSend;
        this.tvAddress = tvAddress;
        this.tvAmount = tvAmount;
        this.tvFee = tvFee;
        this.tvProgressSend = tvProgressSend;
        this.tvTotal = tvTotal;
        this.tvTrxResources = tvTrxResources;
        this.b = b;
        this.e = e;
        this.i = i;
        this.k = k;
        this.l = l;
        this.m = m;
        this.amountText = amountText;
        this.confirmButton = confirmButton;
        this.feeText = feeText;
        this.totalText = totalText;
        this.warningText = warningText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflated unattached so parent supplies only the layout params; with attachToParent true a
     * null parent throws.
     */
    public static ConfirmSendBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_confirm_send_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConfirmSendBottomSheetBinding bind(View view) {
        // Each id resolves to the same view object, so aliases share state: disabling b disables
        // btnConfirmSend.
        return new ConfirmSendBottomSheetBinding((ConstraintLayout) view,
                (MaterialButton) find(view, R.id.btn_cancel_send),
                (MaterialButton) find(view, R.id.btn_confirm_send),
                (Group) find(view, R.id.group_fee),
                (Group) find(view, R.id.group_trx_resources),
                (LinearProgressIndicator) find(view, R.id.progress_bandwidth),
                (ProgressBar) find(view, R.id.progress_send),
                (MaterialTextView) find(view, R.id.tv_address),
                (MaterialTextView) find(view, R.id.tv_amount),
                (MaterialTextView) find(view, R.id.tv_fee),
                (MaterialTextView) find(view, R.id.tv_progress_send),
                (MaterialTextView) find(view, R.id.tv_total),
                (MaterialTextView) find(view, R.id.tv_trx_resources),
                (MaterialButton) find(view, R.id.btn_confirm_send),
                (ProgressBar) find(view, R.id.progress_send),
                (MaterialTextView) find(view, R.id.tv_fee),
                (MaterialTextView) find(view, R.id.tv_total),
                (MaterialTextView) find(view, R.id.tv_low_balance),
                (MaterialTextView) find(view, R.id.tv_trx_resources),
                (MaterialTextView) find(view, R.id.tv_amount),
                (MaterialButton) find(view, R.id.btn_confirm_send),
                (MaterialTextView) find(view, R.id.tv_fee),
                (MaterialTextView) find(view, R.id.tv_total),
                (MaterialTextView) find(view, R.id.tv_low_balance));
    }

    /**
     * Fails at bind with the missing id's resource name rather than later at first use.
     */
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
