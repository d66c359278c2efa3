package com.walletconnect;

import com.ixmerex.domain.model.Transaction;
import com.ixmerex.wallet.wallet.WalletDetailFragment;

/**
 * Row click of WalletDetailFragment's transaction list. The screen has no route to a transaction
 * detail, so the click is only logged.
 */
public final class WalletDetailTransactionClick implements ItemClickListener<Transaction> {
    public final WalletDetailFragment fragment;

    public WalletDetailTransactionClick(WalletDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Transaction item, int position) {
        // The row position and getTxh() go to the debug log; nothing else happens on a click.
        AppLogger.INSTANCE.debug("transaction click " + position + " " + item.getTxh());
    }
}
