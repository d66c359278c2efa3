package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import io.ixmerex.R;

/**
 * View binding of fragment_token_detail (TokenDetailFragment): token header, send/receive and the
 * transaction list with its empty panel. btnConvert is the convert button of a layout that has one
 * (null in fragment_token_detail).
 */
public final class ExchangeBinding {
    private final LinearLayout rootView;
    public final CardView cardCustom;
    public final ImageView imgArrowBack;
    public final ImageView imgToken;
    public final EmptyListBinding layoutEmpty;
    public final NestedScrollView nestedEmptyList;
    public final TextView pageAlertCustomToken;
    public final LinearProgressIndicator progressTransactions;
    public final RecyclerView recTransactions;
    public final TextView tvReceive;
    public final TextView tvSend;
    public final TextView tvTokenBalance;
    public final TextView tvTokenPrice;
    public final TextView tvTokenSymbol;
    public final TextView tvTokenSymbolTitle;
    public final TextView tvTokenWalletName;
    public final View btnConvert;

    /** The included empty-list panel: one message line. */
    public static final class EmptyListBinding {
        private final LinearLayout rootView;
        public final TextView message;

        public EmptyListBinding(LinearLayout rootView, TextView message) {
            this.rootView = rootView;
            this.message = message;
        }

        public LinearLayout getRoot() {
            return rootView;
        }
    }

    private ExchangeBinding(View root) {
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.rootView = (LinearLayout) root;
        this.cardCustom = (CardView) find(root, R.id.card_custom);
        this.imgArrowBack = (ImageView) find(root, R.id.img_arrow_back);
        this.imgToken = (ImageView) find(root, R.id.img_token);
        // The included panel is required; its message is looked up inside the panel rather than
        // from the root.
        View empty = find(root, R.id.layout_empty);
        this.layoutEmpty = new EmptyListBinding((LinearLayout) empty, (TextView) find(empty, R.id.message));
        this.nestedEmptyList = (NestedScrollView) find(root, R.id.nested_empty_list);
        this.pageAlertCustomToken = (TextView) find(root, R.id.page_alert_custom_token);
        this.progressTransactions = (LinearProgressIndicator) find(root, R.id.progress_transactions);
        this.recTransactions = (RecyclerView) find(root, R.id.rec_transactions);
        this.tvReceive = (TextView) find(root, R.id.tv_receive);
        this.tvSend = (TextView) find(root, R.id.tv_send);
        this.tvTokenBalance = (TextView) find(root, R.id.tv_token_balance);
        this.tvTokenPrice = (TextView) find(root, R.id.tv_token_price);
        this.tvTokenSymbol = (TextView) find(root, R.id.tv_token_symbol);
        this.tvTokenSymbolTitle = (TextView) find(root, R.id.tv_token_symbol_title);
        this.tvTokenWalletName = (TextView) find(root, R.id.tv_token_wallet_name);
        // Looked up without find() so a layout without it gives null instead of throwing.
        this.btnConvert = root.findViewById(R.id.btn_convert);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ExchangeBinding bind(View view) {
        return new ExchangeBinding(view);
    }

    /**
     * Every required view goes through here, so a layout missing one fails at bind time rather
     * than later.
     */
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // The message names the missing view by its resource name, not its numeric id.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
