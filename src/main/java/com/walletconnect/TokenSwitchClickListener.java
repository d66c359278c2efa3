package com.walletconnect;

import android.view.View;

import com.ixmerex.domain.model.Token;

/** The add switch of a token-list row: tells the list's listener the token was toggled. */
public final class TokenSwitchClickListener implements View.OnClickListener {
    public final Token token;
    public final TokenListAdapter2 adapter;

    public TokenSwitchClickListener(Token token, TokenListAdapter2 adapter) {
        this.token = token;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Read at click time, so a listener set after binding still counts; with none set, the
        // toggle goes unreported.
        if (adapter.listener != null) {
            adapter.listener.onTokenToggled(token);
        }
    }
}
