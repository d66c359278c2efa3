package com.walletconnect;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of item_wc_session, one WalletConnect session row (SessionListAdapter builds it). */
public final class ItemWcSessionBinding {
    public final ConstraintLayout root;
    public final ImageView imgSession;
    public final TextView tvSessionName;
    public final TextView tvSessionTopic;
    public final TextView tvSessionUrl;

    /**
     * The three TextViews are name, topic, then url. A wrong order compiles unnoticed, since all
     * three share one type.
     */
    public ItemWcSessionBinding(ConstraintLayout root, ImageView imgSession, TextView tvSessionName, TextView tvSessionTopic, TextView tvSessionUrl) {
        this.root = root;
        this.imgSession = imgSession;
        this.tvSessionName = tvSessionName;
        this.tvSessionTopic = tvSessionTopic;
        this.tvSessionUrl = tvSessionUrl;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
