package com.walletconnect;

import android.view.View;

import com.ixmerex.domain.model.Token;

/** A tap on a token-list row (kind 2, the row itself): tells the list's listener the token was selected. */
public final class DispatchingClickListener implements View.OnClickListener {
    public final int kind;
    public final TokenListAdapter2 adapter;
    public final Token token;

    public DispatchingClickListener(int kind, TokenListAdapter2 adapter, Token token) {
        this.kind = kind;
        this.adapter = adapter;
        this.token = token;
    }

    @Override
    public void onClick(View view) {
        // listener is read when the row is tapped, so a listener set after binding is still used.
        // With no listener set, the tap does nothing.
        if (adapter.listener != null) {
            adapter.listener.onTokenSelected(token);
        }
    }
}
