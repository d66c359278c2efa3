/*
 * Callback invoked with a TransactionService instance.
 */
package com.walletconnect;

import com.ixmerex.service.TransactionService;

public interface TransactionServiceCallback {
    void onTransactionService(TransactionService service);
}
