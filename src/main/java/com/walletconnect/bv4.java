package com.walletconnect;

import com.ixmerex.wallet.wallet.TransactionDetailFragment;

/** Hilt's injector entry point of TransactionDetailFragment; the fragment component implements it under the name injectTransactionDetail. */
public interface bv4 {
    void injectTransactionDetail(TransactionDetailFragment fragment);

    /**
     * c0 only forwards, so implementers supply only the named injectTransactionDetail method.
     */
    default void c0(TransactionDetailFragment fragment) {
        injectTransactionDetail(fragment);
    }
}
