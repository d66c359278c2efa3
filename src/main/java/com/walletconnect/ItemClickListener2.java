package com.walletconnect;

import android.view.View;

import com.walletconnect.web3.wallet.client.Wallet;

/**
 * Click on a session row of SessionListAdapter: hands the row's session, with the action given
 * at bind time, to the adapter's item listener (none set: the click does nothing).
 */
public final class ItemClickListener2 implements View.OnClickListener {
    public final SessionListAdapter adapter;
    public final Wallet.Model.Session session;
    public final SessionListAdapter.SessionViewHolder holder;
    public final int action;

    public ItemClickListener2(SessionListAdapter adapter, Wallet.Model.Session session, SessionListAdapter.SessionViewHolder holder, int action) {
        this.adapter = adapter;
        this.session = session;
        this.holder = holder;
        this.action = action;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        if (adapter.sessionDiffer != null) {
            adapter.sessionDiffer.onItemSelected(action, session);
        }
    }
}
