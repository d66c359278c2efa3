package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.button.MaterialButton;

import io.ixmerex.R;

/**
 * View binding of fragment_send_asset (FragmentSendAsset): recipient, token, amount, fee and send.
 * tvDecimalValue/tvIntegerValue hold the estimated gas price and gas limit.
 */
public final class FragmentSendAssetBinding {
    private final LinearLayout rootView;
    public final TextView activationMessage;
    public final AppCompatEditText amountInput;
    public final View assetOptionsView;
    public final TextView balanceText;
    public final MaterialButton clickableView;
    public final TextView errorView;
    public final View eth2View;
    public final AppCompatEditText feeInput;
    public final ImageView imgBack;
    public final ImageView imgScan;
    public final AppCompatEditText recipientAddress;
    public final TextView tokenSymbol;
    public final TextView trc20Notice;
    public final TextView tvDecimalValue;
    public final TextView tvIntegerValue;

    public FragmentSendAssetBinding(LinearLayout rootView, TextView activationMessage, AppCompatEditText amountInput, View assetOptionsView, TextView balanceText, MaterialButton clickableView, TextView errorView, View eth2View, AppCompatEditText feeInput, ImageView imgBack, ImageView imgScan, AppCompatEditText recipientAddress, TextView tokenSymbol, TextView trc20Notice, TextView tvDecimalValue, TextView tvIntegerValue) {
        this.rootView = rootView;
        this.activationMessage = activationMessage;
        this.amountInput = amountInput;
        this.assetOptionsView = assetOptionsView;
        this.balanceText = balanceText;
        this.clickableView = clickableView;
        this.errorView = errorView;
        this.eth2View = eth2View;
        this.feeInput = feeInput;
        this.imgBack = imgBack;
        this.imgScan = imgScan;
        this.recipientAddress = recipientAddress;
        this.tokenSymbol = tokenSymbol;
        this.trc20Notice = trc20Notice;
        this.tvDecimalValue = tvDecimalValue;
        this.tvIntegerValue = tvIntegerValue;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A true attachToParent needs a non-null parent for addView. Inflating with the parent and
     * false gives the root layout params without attaching it twice.
     */
    public static FragmentSendAssetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_send_asset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Arguments are positional and must follow the constructor's parameter order. Neighbours share
     * types (TextView, AppCompatEditText), so swapping two still compiles but binds the wrong
     * view. Names differ from IDs: clickableView is btn_send_asset, errorView is tv_fee_error,
     * tvDecimalValue is tv_gas_price_value, tvIntegerValue is tv_gas_limit_value. The two layout_
     * entries are cast to View, so they only need to exist.
     */
    public static FragmentSendAssetBinding bind(View view) {
        return new FragmentSendAssetBinding((LinearLayout) view,
                (TextView) find(view, R.id.tv_activation_message),
                (AppCompatEditText) find(view, R.id.edt_amount),
                (View) find(view, R.id.layout_asset_options),
                (TextView) find(view, R.id.tv_balance_text),
                (MaterialButton) find(view, R.id.btn_send_asset),
                (TextView) find(view, R.id.tv_fee_error),
                (View) find(view, R.id.layout_eth2),
                (AppCompatEditText) find(view, R.id.edt_fee),
                (ImageView) find(view, R.id.img_back),
                (ImageView) find(view, R.id.img_scan),
                (AppCompatEditText) find(view, R.id.edt_recipient),
                (TextView) find(view, R.id.tv_token_symbol),
                (TextView) find(view, R.id.tv_trc20_notice),
                (TextView) find(view, R.id.tv_gas_price_value),
                (TextView) find(view, R.id.tv_gas_limit_value));
    }

    /**
     * An absent ID throws NullPointerException with the resource name. The caller's cast decides
     * the type.
     */
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
