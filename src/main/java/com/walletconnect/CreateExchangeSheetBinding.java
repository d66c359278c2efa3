package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import io.ixmerex.R;

/** View binding of fragment_create_exchange_sheet (CreateExChangeSheetFragment). */
public final class CreateExchangeSheetBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnConvert;
    public final AppCompatImageView imgClose;
    public final ProgressBar progressConvert;
    public final MaterialTextView txtPayAmount;
    public final MaterialTextView txtReceiveAmount;
    public final MaterialTextView txtRate;

    public CreateExchangeSheetBinding(ConstraintLayout root, MaterialButton btnConvert, AppCompatImageView imgClose,
            ProgressBar progressConvert, MaterialTextView txtPayAmount, MaterialTextView txtReceiveAmount,
            MaterialTextView txtRate) {
        this.root = root;
        this.btnConvert = btnConvert;
        this.imgClose = imgClose;
        this.progressConvert = progressConvert;
        this.txtPayAmount = txtPayAmount;
        this.txtReceiveAmount = txtReceiveAmount;
        this.txtRate = txtRate;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static CreateExchangeSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The sheet is inflated unattached and added by hand. Inflating with attach set would
        // return the parent, and bind would then look for the sheet's views in the wrong root.
        View root = inflater.inflate(R.layout.fragment_create_exchange_sheet, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static CreateExchangeSheetBinding bind(View rootView) {
        // id is set before each lookup, so the exception names the first view that is missing. The
        // order of the lookups only decides which missing view gets reported.
        int id = R.id.btn_convert;
        MaterialButton btnConvert = rootView.findViewById(id);
        if (btnConvert != null) {
            id = R.id.img_close;
            AppCompatImageView imgClose = rootView.findViewById(id);
            if (imgClose != null) {
                id = R.id.progress_convert;
                ProgressBar progressConvert = rootView.findViewById(id);
                if (progressConvert != null) {
                    id = R.id.txt_pay_amount;
                    MaterialTextView txtPayAmount = rootView.findViewById(id);
                    if (txtPayAmount != null) {
                        id = R.id.txt_receive_amount_sheet;
                        MaterialTextView txtReceiveAmount = rootView.findViewById(id);
                        if (txtReceiveAmount != null) {
                            id = R.id.txt_rate_sheet;
                            MaterialTextView txtRate = rootView.findViewById(id);
                            if (txtRate != null) {
                                // The layout's root must be a ConstraintLayout; any other root
                                // throws ClassCastException here.
                                return new CreateExchangeSheetBinding((ConstraintLayout) rootView, btnConvert, imgClose,
                                        progressConvert, txtPayAmount, txtReceiveAmount, txtRate);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName gives the full
        // "package:id/name" form of that id.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
