/*
 * Handles a click on a row of one of two RecyclerView adapters, chosen by the type given: 0 for a
 * wallet row, any other value for a token row. For a wallet, every wallet in the adapter is
 * deselected, the clicked one toggled, and the listener told the row's binding position. For a
 * token, the listener is only told. The adapter, item and holder are cast according to type, so
 * they must match it or the cast fails.
 */
package com.walletconnect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.domain.model.Token;
import com.ixmerex.domain.model.Wallet;

import java.util.ArrayList;

public final class ClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter<?> adapter;
    public final Object item;
    public final RecyclerView.ViewHolder holder;
    public final int type;

    public ClickListener(RecyclerView.Adapter<?> adapter, Object item, RecyclerView.ViewHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                WalletAdapter adapter = (WalletAdapter) this.adapter;
                Wallet wallet = (Wallet) this.item;
                WalletAdapter.WalletViewHolder holder = (WalletAdapter.WalletViewHolder) this.holder;
                dx1.f(adapter, "this$0");
                dx1.f(wallet, "$wallet");
                dx1.f(holder, "this$1");
                // One entry per wallet is collected here; the list is never read.
                ArrayList<Object> results = new ArrayList<>(IterableHelpers.sizeOrDefault(adapter.wallets));
                for (Wallet item : adapter.wallets) {
                    item.setSelected(false);
                    results.add(w35.a);
                }
                // Redraws every row after clearing all selections, then redraws the clicked row
                // again once its toggle is applied.
                adapter.notifyDataSetChanged();
                // If the clicked wallet is in adapter.wallets it was just cleared, so this toggle
                // selects it rather than deselecting it.
                wallet.setSelected(!wallet.isSelected());
                adapter.notifyItemChanged(holder.getBindingAdapterPosition());
                ItemClickListener<Wallet> itemClickListener = adapter.itemClickListener;
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getBindingAdapterPosition(), wallet);
                    return;
                } else {
                    // With no listener set, a wallet click calls dx1.m with the name itemClick and
                    // then ends with throw null, so it never returns normally.
                    dx1.m("itemClick");
                    throw null;
                }
            }
            default: {
                WalletTokensAdapter adapter2 = (WalletTokensAdapter) this.adapter;
                Token token = (Token) this.item;
                WalletTokensAdapter.TokenViewHolder holder2 = (WalletTokensAdapter.TokenViewHolder) this.holder;
                int viewType = WalletTokensAdapter.TokenViewHolder.ViewType.viewType;
                dx1.f(adapter2, "this$0");
                dx1.f(token, "$token");
                dx1.f(holder2, "this$1");
                // Unlike the wallet case, a token click with no listener set is simply ignored.
                ItemClickListener<Token> itemClickListener2 = adapter2.itemClickListener;
                if (itemClickListener2 != null) {
                    itemClickListener2.onItemClick(holder2.getBindingAdapterPosition(), token);
                    return;
                }
                return;
            }
        }
    }

}
