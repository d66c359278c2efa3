/*
 * Click listener bound to one token row that forwards that row's position and token to the
 * adapter's listener. Both values are captured at construction, so the click reports the values
 * from when the listener was created, not the row's current ones.
 */
package com.walletconnect;

import android.view.View;

import com.ixmerex.domain.model.Token;

public final class TokenClickListener implements View.OnClickListener {
    public final TokenListAdapter presenter;
    public final Token item;
    public final int position;

    public TokenClickListener(TokenListAdapter presenter, Token item, int position) {
        this.presenter = presenter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        TokenListAdapter adapter = this.presenter;
        NullChecks.checkNotNullParameter(adapter, "this$0");
        Token token = this.item;
        NullChecks.checkNotNullParameter(token, "$item");
        adapter.listener.onTokenClick(this.position, token);
    }
}
