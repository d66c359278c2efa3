package com.walletconnect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.domain.model.Token;

/**
 * A tap on a send or receive token row: hands the token and its current position to the list's
 * tokenClickListener.
 */
public final class TokenItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter<?> adapter;
    public final Token token;
    public final RecyclerView.ViewHolder holder;

    /**
     * kind is taken at the send or receive call sites but not kept, so both kinds of row act the
     * same.
     */
    public TokenItemClickListener(TokenListAdapter3 adapter, Token token, RecyclerView.ViewHolder holder, int kind) {
        this.adapter = adapter;
        this.token = token;
        this.holder = holder;
    }

    public TokenItemClickListener(TokenListAdapter4 adapter, Token token, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.token = token;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Only the two constructors set the adapter, so it is always one of these two types and
        // the cast holds.
        ItemClickListener<Token> listener = adapter instanceof TokenListAdapter3
                ? ((TokenListAdapter3) adapter).tokenClickListener
                : ((TokenListAdapter4) adapter).tokenClickListener;
        // A list without a listener ignores taps.
        if (listener != null) {
            listener.onItemClick(holder.getBindingAdapterPosition(), token);
        }
    }
}
