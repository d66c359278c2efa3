package com.walletconnect;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of fragment_bridge (BridgeFragment looks the views up): a btn_token, b btn_transfer,
 * c edtAmount, d fab_change_network, e tv_select_wallet, f/i the from/to balances, g/h the from/to
 * networks.
 */
public final class FragmentBridgeBinding {
    public final ConstraintLayout root;
    public final MaterialButton a;
    public final MaterialButton b;
    public final TextInputEditText c;
    public final FloatingActionButton d;
    public final MaterialTextView e;
    public final MaterialTextView f;
    public final MaterialTextView g;
    public final MaterialTextView h;
    public final MaterialTextView i;

    /**
     * Each view is stored as passed. The letters are what BridgeFragment reads, so keep the
     * mapping when views are added.
     */
    public FragmentBridgeBinding(ConstraintLayout root, MaterialButton btnToken, MaterialButton btnTransfer,
            TextInputEditText edtAmount, FloatingActionButton fabChangeNetwork, MaterialTextView tvSelectWallet,
            MaterialTextView tvTradeFromBalanceData, MaterialTextView tvTradeNetworkFrom,
            MaterialTextView tvTradeNetworkTo, MaterialTextView tvTradeToBalanceData) {
        this.root = root;
        this.a = btnToken;
        this.b = btnTransfer;
        this.c = edtAmount;
        this.d = fabChangeNetwork;
        this.e = tvSelectWallet;
        this.f = tvTradeFromBalanceData;
        this.g = tvTradeNetworkFrom;
        this.h = tvTradeNetworkTo;
        // The parameters put the to-balance last, after the two networks g and h, so it lands in i
        // rather than next to f.
        this.i = tvTradeToBalanceData;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
