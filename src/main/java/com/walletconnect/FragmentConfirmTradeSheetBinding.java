package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import io.ixmerex.R;

/** View binding of fragment_confirm_trade_sheet (ConfirmTradeSheet): the order to confirm. */
public final class FragmentConfirmTradeSheetBinding {
    public final LinearLayout root;
    public final AppCompatImageView imgSrc;
    public final AppCompatImageView imgDst;
    public final MaterialTextView txtMarketPair;
    public final MaterialTextView persianSrcTV;
    public final MaterialTextView persianDstTV;
    public final MaterialTextView txtOrderType;
    public final MaterialTextView txtAmount;
    public final MaterialTextView txtAmountSymbol;
    public final MaterialTextView txtFee;
    public final MaterialTextView txtFeeSymbol;
    public final MaterialTextView txtReceiveAmount;
    public final MaterialTextView txtReceiveAmountSymbol;
    public final MaterialTextView txtTotalValue;
    public final MaterialTextView txtTotalSymbol;
    public final MaterialButton btnConfirm;
    public final MaterialButton btnCancel;

    /**
     * Fields are stored as passed; only bind guarantees that none is null.
     */
    public FragmentConfirmTradeSheetBinding(LinearLayout root, AppCompatImageView imgSrc, AppCompatImageView imgDst, MaterialTextView txtMarketPair, MaterialTextView persianSrcTV, MaterialTextView persianDstTV, MaterialTextView txtOrderType, MaterialTextView txtAmount, MaterialTextView txtAmountSymbol, MaterialTextView txtFee, MaterialTextView txtFeeSymbol, MaterialTextView txtReceiveAmount, MaterialTextView txtReceiveAmountSymbol, MaterialTextView txtTotalValue, MaterialTextView txtTotalSymbol, MaterialButton btnConfirm, MaterialButton btnCancel) {
        this.root = root;
        this.imgSrc = imgSrc;
        this.imgDst = imgDst;
        this.txtMarketPair = txtMarketPair;
        this.persianSrcTV = persianSrcTV;
        this.persianDstTV = persianDstTV;
        this.txtOrderType = txtOrderType;
        this.txtAmount = txtAmount;
        this.txtAmountSymbol = txtAmountSymbol;
        this.txtFee = txtFee;
        this.txtFeeSymbol = txtFeeSymbol;
        this.txtReceiveAmount = txtReceiveAmount;
        this.txtReceiveAmountSymbol = txtReceiveAmountSymbol;
        this.txtTotalValue = txtTotalValue;
        this.txtTotalSymbol = txtTotalSymbol;
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentConfirmTradeSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so this method decides on adding the view itself. A null parent
        // with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.fragment_confirm_trade_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentConfirmTradeSheetBinding bind(View rootView) {
        // Lookups run in this order, and the first id absent from the layout throws before any
        // later lookup.
        AppCompatImageView imgSrc = required(rootView, R.id.img_src);
        AppCompatImageView imgDst = required(rootView, R.id.img_dst);
        MaterialTextView txtMarketPair = required(rootView, R.id.txt_market_pair);
        MaterialTextView persianSrcTV = required(rootView, R.id.persian_src_tv);
        MaterialTextView persianDstTV = required(rootView, R.id.persian_dst_tv);
        MaterialTextView txtOrderType = required(rootView, R.id.txt_order_type);
        MaterialTextView txtAmount = required(rootView, R.id.txt_amount);
        MaterialTextView txtAmountSymbol = required(rootView, R.id.txt_amount_symbol);
        MaterialTextView txtFee = required(rootView, R.id.txt_fee);
        MaterialTextView txtFeeSymbol = required(rootView, R.id.txt_fee_symbol);
        // Bound to txt_receive_amount_value, the one id here whose name differs from its field.
        MaterialTextView txtReceiveAmount = required(rootView, R.id.txt_receive_amount_value);
        MaterialTextView txtReceiveAmountSymbol = required(rootView, R.id.txt_receive_amount_symbol);
        MaterialTextView txtTotalValue = required(rootView, R.id.txt_total_value);
        MaterialTextView txtTotalSymbol = required(rootView, R.id.txt_total_symbol);
        MaterialButton btnConfirm = required(rootView, R.id.btn_confirm);
        MaterialButton btnCancel = required(rootView, R.id.btn_cancel);
        // The layout's root must be a LinearLayout; any other root throws ClassCastException after
        // every view was found.
        return new FragmentConfirmTradeSheetBinding((LinearLayout) rootView, imgSrc, imgDst, txtMarketPair, persianSrcTV, persianDstTV, txtOrderType, txtAmount, txtAmountSymbol, txtFee, txtFeeSymbol, txtReceiveAmount, txtReceiveAmountSymbol, txtTotalValue, txtTotalSymbol, btnConfirm, btnCancel);
    }

    /**
     * The generic return lets each caller pick the view type. A wrong type throws
     * ClassCastException at the caller's assignment, not in here.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName itself throws Resources.NotFoundException if id is not a resource.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
