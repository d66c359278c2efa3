package com.walletconnect;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding of fragment_exchange_history (ExchangeHistoryFragment looks the views up):
 * a progress_exchange_history, b rec_exchange_history.
 */
public final class FragmentExchangeHistoryBinding {
    public final ConstraintLayout root;
    public final LinearProgressIndicator a;
    public final RecyclerView b;

    /**
     * The progress bar goes in a and the list in b, the letters ExchangeHistoryFragment reads.
     */
    public FragmentExchangeHistoryBinding(ConstraintLayout root, LinearProgressIndicator progress, RecyclerView list) {
        this.root = root;
        this.a = progress;
        this.b = list;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
