package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.ixmerex.R;

/**
 * View binding of fragment_wallet (WalletFragment): balance header, token list, send/receive.
 */
public final class FragmentWalletBinding {
    private final LinearLayout rootView;
    public final AppBarLayout appBar;
    public final FloatingActionButton fabAddToken;
    public final ImageView imgUnit;
    public final RecyclerView recWalletToken;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView tvBalance;
    public final TextView tvCurrencyUnit;
    public final TextView tvMyWallet;
    public final TextView tvReceive;
    public final TextView tvSend;
    // The pull-to-refresh layout under the name WalletTokensResultHandler uses.
    public final SwipeRefreshLayout swipeRefreshLayout;
    // Spins in the header while the token balances load (WalletBalanceObserver hides it).
    public final ProgressBar progressBar;

    /**
     * swipeRefreshLayout takes no parameter of its own; it is filled from swipeRefresh.
     */
    public FragmentWalletBinding(LinearLayout rootView, AppBarLayout appBar, FloatingActionButton fabAddToken, ImageView imgUnit, RecyclerView recWalletToken, SwipeRefreshLayout swipeRefresh, TextView tvBalance, TextView tvCurrencyUnit, TextView tvMyWallet, TextView tvReceive, TextView tvSend, ProgressBar progressBar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.fabAddToken = fabAddToken;
        this.imgUnit = imgUnit;
        this.recWalletToken = recWalletToken;
        this.swipeRefresh = swipeRefresh;
        // swipeRefreshLayout and swipeRefresh are one object. Listeners or refresh state set
        // through either name affect the same view.
        this.swipeRefreshLayout = swipeRefresh;
        this.tvBalance = tvBalance;
        this.tvCurrencyUnit = tvCurrencyUnit;
        this.tvMyWallet = tvMyWallet;
        this.tvReceive = tvReceive;
        this.tvSend = tvSend;
        this.progressBar = progressBar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentWalletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A true attachToParent needs a non-null parent for addView. The parent passed to inflate
        // only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The twelve arguments are positional, with progress_bar last to match the constructor. Five
     * TextViews sit in a row, so swapping two compiles but binds the wrong one.
     */
    public static FragmentWalletBinding bind(View view) {
        return new FragmentWalletBinding((LinearLayout) view,
                (AppBarLayout) find(view, R.id.app_bar),
                (FloatingActionButton) find(view, R.id.fab_add_token),
                (ImageView) find(view, R.id.img_unit),
                (RecyclerView) find(view, R.id.rec_wallet_token),
                (SwipeRefreshLayout) find(view, R.id.swipe_refresh),
                (TextView) find(view, R.id.tv_balance),
                (TextView) find(view, R.id.tv_currency_unit),
                (TextView) find(view, R.id.tv_my_wallet),
                (TextView) find(view, R.id.tv_receive),
                (TextView) find(view, R.id.tv_send),
                (ProgressBar) find(view, R.id.progress_bar));
    }

    /**
     * An absent ID throws NullPointerException with its resource name, and the caller's cast
     * checks the type.
     */
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
