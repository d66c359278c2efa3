package com.walletconnect;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.ixmerex.MoneyEditText;

/**
 * View binding of fragment_exchange (ExchangeFragment looks the views up): a exchange button,
 * b/c/d/e the 100/25/50/75 % cards, f pay card, g swap card, h/i destination/source amounts, j/l
 * destination/source icons, k history, m swap icon, n/o destination/source pickers, p swap
 * progress, q exchange progress, r rate timer, s slider, t balance, u/x destination/source labels,
 * v error, w rate. The click listeners read the amount fields as fromAmountInput (i) and
 * toAmountInput (h).
 */
public final class FragmentExchangeBinding {
    public final SwipeRefreshLayout root;
    public final MaterialButton a;
    /**
     * The percent cards follow id order, not percent order: b is 100, then c 25, d 50 and e 75.
     */
    public final MaterialCardView b;
    public final MaterialCardView c;
    public final MaterialCardView d;
    public final MaterialCardView e;
    public final MaterialCardView f;
    public final MaterialCardView g;
    /**
     * h is the destination amount and i the source, because et_dst comes before et_src in the
     * parameters.
     */
    public final MoneyEditText h;
    public final MoneyEditText i;
    public final ImageView j;
    public final ImageView k;
    public final ImageView l;
    public final ImageView m;
    public final LinearLayout n;
    public final LinearLayout o;
    public final ProgressBar p;
    public final ProgressBar q;
    public final CircularProgressIndicator r;
    public final Slider s;
    public final TextView t;
    public final TextView u;
    public final MaterialTextView v;
    public final TextView w;
    public final TextView x;
    /**
     * fromAmountInput is the same view as i, and toAmountInput the same as h; both names reach one
     * view.
     */
    public final MoneyEditText fromAmountInput;
    public final MoneyEditText toAmountInput;

    /**
     * Every argument is stored unchecked, so a null passed here surfaces only where that view is
     * used.
     */
    public FragmentExchangeBinding(SwipeRefreshLayout root, MaterialButton btnExchange, MaterialCardView cv100,
            MaterialCardView cv25, MaterialCardView cv50, MaterialCardView cv75, MaterialCardView cvPay,
            MaterialCardView cvSwap, MoneyEditText etDstPrice, MoneyEditText etSrcPrice, ImageView ivDestMarket,
            ImageView ivHistory, ImageView ivSrcMarket, ImageView ivSwap, LinearLayout layoutSelectDest,
            LinearLayout layoutSelectSrc, ProgressBar pbSwap, ProgressBar progressFinal,
            CircularProgressIndicator progressTimer, Slider slider, TextView tvBalance, TextView tvDestMarket,
            MaterialTextView tvError, TextView tvExchangeRate, TextView tvSrcMarket) {
        this.root = root;
        this.a = btnExchange;
        this.b = cv100;
        this.c = cv25;
        this.d = cv50;
        this.e = cv75;
        this.f = cvPay;
        this.g = cvSwap;
        this.h = etDstPrice;
        this.i = etSrcPrice;
        this.j = ivDestMarket;
        this.k = ivHistory;
        this.l = ivSrcMarket;
        this.m = ivSwap;
        this.n = layoutSelectDest;
        this.o = layoutSelectSrc;
        this.p = pbSwap;
        this.q = progressFinal;
        this.r = progressTimer;
        this.s = slider;
        this.t = tvBalance;
        this.u = tvDestMarket;
        this.v = tvError;
        this.w = tvExchangeRate;
        this.x = tvSrcMarket;
        // These aliases are set from the same parameters as i and h; keep both pairs in step if
        // the inputs change.
        this.fromAmountInput = etSrcPrice;
        this.toAmountInput = etDstPrice;
    }

    public SwipeRefreshLayout getRoot() {
        return root;
    }
}
