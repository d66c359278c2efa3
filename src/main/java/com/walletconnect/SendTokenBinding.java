package com.walletconnect;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of fragment_send_token; SendTokenFragment looks them up and builds this. The one-letter
 * fields are the names the send screen and its listeners use, in the layout's id order (a send
 * button ... x total balance); the send listeners and watchers read some of them under readable
 * names as well (amountInput, recipientAddress, gasPriceInput, feeInput/feeText, gasFeeText).
 */
public final class SendTokenBinding {
    private final ConstraintLayout rootView;
    /**
     * Nothing here checks the views for null; a null argument only surfaces when a listener
     * touches that field.
     */
    public final MaterialButton a;
    public final MaterialCardView b;
    public final MaterialCardView c;
    public final MaterialCardView d;
    public final AppCompatEditText e;
    public final AppCompatEditText f;
    public final AppCompatEditText g;
    public final AppCompatEditText h;
    public final AppCompatEditText i;
    public final Group j;
    public final AppCompatImageView k;
    public final ImageView l;
    public final TextView m;
    public final MaterialTextView n;
    public final MaterialTextView o;
    public final TextView p;
    public final MaterialTextView q;
    public final MaterialTextView r;
    public final MaterialTextView s;
    public final MaterialTextView t;
    public final MaterialTextView u;
    public final MaterialTextView v;
    public final TextView w;
    public final TextView x;
    public final AppCompatEditText amountInput;
    public final AppCompatEditText recipientAddress;
    public final AppCompatEditText addressInput;
    public final AppCompatEditText gasPriceInput;
    public final AppCompatEditText feeInput;
    public final AppCompatEditText feeText;
    public final MaterialTextView gasFeeText;

    /**
     * Parameters land by position: a btnSendToken; b to d the gas-price, network-fee and
     * send-amount cards; e to i the address, gas-limit, gas-price, network-fee and amount edits; j
     * the group; k back; l scan; m to x the text views in order.
     */
    public SendTokenBinding(ConstraintLayout rootView, MaterialButton btnSendToken, MaterialCardView cardGasPrice, MaterialCardView cardNetworkFee, MaterialCardView cardSendAmount, AppCompatEditText edtAddressTo, AppCompatEditText edtGasLimit, AppCompatEditText edtGasPrice, AppCompatEditText edtNetworkFee, AppCompatEditText edtSendAmount, Group groupEthLikes, AppCompatImageView imgBack, ImageView imgScan, TextView tvLabelNetworkFee, MaterialTextView tvMessageActivateTron, MaterialTextView tvMessageTrc20Warning, TextView tvNetworkFeeSymbol, MaterialTextView tvOptimismFee, MaterialTextView tvOptimismFeeLabel, MaterialTextView tvOtherWallets, MaterialTextView tvSelectFee, MaterialTextView tvSelectMaxBalance, MaterialTextView tvTitleSend, TextView tvTokenAmountSymbol, TextView tvTotalBalance) {
        this.rootView = rootView;
        this.a = btnSendToken;
        this.b = cardGasPrice;
        this.c = cardNetworkFee;
        this.d = cardSendAmount;
        this.e = edtAddressTo;
        this.f = edtGasLimit;
        this.g = edtGasPrice;
        this.h = edtNetworkFee;
        this.i = edtSendAmount;
        // A ConstraintLayout Group: setting its visibility sets the visibility of every view it
        // references.
        this.j = groupEthLikes;
        this.k = imgBack;
        this.l = imgScan;
        this.m = tvLabelNetworkFee;
        this.n = tvMessageActivateTron;
        this.o = tvMessageTrc20Warning;
        this.p = tvNetworkFeeSymbol;
        this.q = tvOptimismFee;
        this.r = tvOptimismFeeLabel;
        this.s = tvOtherWallets;
        this.t = tvSelectFee;
        this.u = tvSelectMaxBalance;
        this.v = tvTitleSend;
        this.w = tvTokenAmountSymbol;
        this.x = tvTotalBalance;
        // These aliases are the same view objects as i, e, e, g, h, h and q, so text set through
        // one field shows through all of its aliases.
        this.amountInput = edtSendAmount;
        this.recipientAddress = edtAddressTo;
        this.addressInput = edtAddressTo;
        this.gasPriceInput = edtGasPrice;
        this.feeInput = edtNetworkFee;
        this.feeText = edtNetworkFee;
        this.gasFeeText = tvOptimismFee;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
