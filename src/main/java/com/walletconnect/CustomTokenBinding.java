package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

import io.ixmerex.R;

/**
 * View binding of fragment_custom_token (CustomTokenFragment).
 */
public final class CustomTokenBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton btnSubmit;
    public final AppCompatEditText edtAddress;
    public final AppCompatEditText edtDecimal;
    public final AppCompatEditText edtSelectNetwork;
    public final AppCompatEditText edtSymbol;
    public final Group groupEditText;
    public final ImageView imgBack;
    public final ImageView imgScan;
    public final TextView tvPaste;

    /**
     * No null checks are made here; bind() is the path that ensures every view exists.
     */
    public CustomTokenBinding(ConstraintLayout rootView, MaterialButton btnSubmit, AppCompatEditText edtAddress, AppCompatEditText edtDecimal, AppCompatEditText edtSelectNetwork, AppCompatEditText edtSymbol, Group groupEditText, ImageView imgBack, ImageView imgScan, TextView tvPaste) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.edtAddress = edtAddress;
        this.edtDecimal = edtDecimal;
        this.edtSelectNetwork = edtSelectNetwork;
        this.edtSymbol = edtSymbol;
        this.groupEditText = groupEditText;
        this.imgBack = imgBack;
        this.imgScan = imgScan;
        this.tvPaste = tvPaste;
    }

    /**
     * rootView is private, so outside code reaches the root only through getRoot.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CustomTokenBinding bind(View view) {
        // The views are looked up in argument order, so the first missing one is the one reported.
        // The root cast requires a ConstraintLayout at the top of the layout.
        return new CustomTokenBinding((ConstraintLayout) view,
                (MaterialButton) find(view, R.id.btn_submit),
                (AppCompatEditText) find(view, R.id.edt_address),
                (AppCompatEditText) find(view, R.id.edt_decimal),
                (AppCompatEditText) find(view, R.id.edt_select_network),
                (AppCompatEditText) find(view, R.id.edt_symbol),
                (Group) find(view, R.id.group_edit_text),
                (ImageView) find(view, R.id.img_back),
                (ImageView) find(view, R.id.img_scan),
                (TextView) find(view, R.id.tv_paste));
    }

    private static View find(View root, int id) {
        // findViewById checks root itself first, then its descendants.
        View view = root.findViewById(id);
        if (view == null) {
            // This is the same message format as the other bindings, with the id written in its
            // "package:id/name" form.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
