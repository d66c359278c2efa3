/*
 * Handles a click on a row in one of two lists, and the stored kind decides which. For a wallet
 * row it leaves only the clicked wallet selected, refreshes the list and reports the click to the
 * wallet adapter's item listener. For a session row it passes the row position and session to the
 * session adapter's listener, if one is set. The adapter, data and holder fields are cast to the
 * types each branch expects, so they must match the kind given to the constructor.
 */
package com.walletconnect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.domain.model.Wallet;

import java.util.ArrayList;

/**
 * One click handler shared by two adapters. Kind 0 handles a wallet row in WalletAdapter;
 * any other kind handles a session row in SessionListAdapter.
 */
public final class AdapterClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 is the wallet branch, and every other value is the session
     * branch.
     */
    public final int kind;

    public final RecyclerView.Adapter adapter;

    public final Object data;

    public final RecyclerView.ViewHolder holder;

    public AdapterClickListener(RecyclerView.Adapter adapter, Object data, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                WalletAdapter walletAdapter = (WalletAdapter) this.adapter;
                Wallet wallet = (Wallet) this.data;
                RecyclerView.ViewHolder walletHolder = (WalletAdapter.WalletViewHolder) this.holder;
                NullChecks.checkParameter(walletAdapter, "this$0");
                NullChecks.checkParameter(wallet, "$wallet");
                NullChecks.checkParameter(walletHolder, "this$1");
                // Clears the selection on every wallet first, so at most the clicked wallet stays
                // selected afterwards.
                Iterable wallets = walletAdapter.wallets;
                ArrayList list = new ArrayList<>(IterableHelpers.sizeOrDefault(wallets));
                for (Wallet other : (Iterable<Wallet>) wallets) {
                    other.setSelected(false);
                    list.add(UnitValue.INSTANCE);
                }
                // The full refresh redraws every row whose selection was just cleared.
                walletAdapter.notifyDataSetChanged();
                // If the clicked wallet is in the adapter's list, the loop has just cleared it, so
                // this toggle turns it on.
                wallet.setSelected(!wallet.isSelected());
                walletAdapter.notifyItemChanged(walletHolder.getBindingAdapterPosition());
                ItemClickListener<Wallet> itemClickListener = walletAdapter.itemClickListener;
                // A null listener goes to throwUninitialized; if that call returns, throw null
                // still throws a NullPointerException, so the listener is never called with null.
                if (itemClickListener == null) {
                    NullChecks.throwUninitialized("itemClick");
                    throw null;
                }
                itemClickListener.onItemClick(walletHolder.getBindingAdapterPosition(), wallet);
                return;
            default:
                SessionListAdapter sessionAdapter = (SessionListAdapter) this.adapter;
                com.walletconnect.web3.wallet.client.Wallet.Model.Session session = (com.walletconnect.web3.wallet.client.Wallet.Model.Session) this.data;
                RecyclerView.ViewHolder sessionHolder = (SessionListAdapter.SessionViewHolder) this.holder;
                int viewType = SessionListAdapter.SessionViewHolder.VIEW_TYPE;
                NullChecks.checkParameter(sessionAdapter, "this$0");
                NullChecks.checkParameter(session, "$data");
                NullChecks.checkParameter(sessionHolder, "this$1");
                // The session branch reads its listener from sessionDiffer; when that is null the
                // click is ignored and nothing is thrown.
                ItemClickListener<com.walletconnect.web3.wallet.client.Wallet.Model.Session> sessionClickListener = sessionAdapter.sessionDiffer;
                if (sessionClickListener != null) {
                    sessionClickListener.onItemClick(sessionHolder.getAdapterPosition(), session);
                    return;
                }
                return;
        }
    }
}
