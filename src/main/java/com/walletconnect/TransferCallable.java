/*
 * Captures the arguments of one web3j transfer so it can run later as a Callable.
 */
package com.walletconnect;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.concurrent.Callable;

import org.web3j.tx.Transfer;

public final class TransferCallable implements Callable {
    public final Transfer transactionManager;

    public final String toAddress;

    public final BigDecimal amount;

    public final Convert.Unit callback;

    public TransferCallable(Transfer transactionManager, String toAddress, BigDecimal amount, Convert.Unit callback) {
        this.transactionManager = transactionManager;
        this.toAddress = toAddress;
        this.amount = amount;
        this.callback = callback;
    }

    @Override
    public final Object call() throws TransactionException, IOException {
        // Each call fetches the current gas price just before sending and uses the fixed
        // Transfer.GAS_LIMIT. The amount is converted using the stored Convert.Unit.
        return transactionManager.send(toAddress, amount, callback, transactionManager.requestCurrentGasPrice(), Transfer.GAS_LIMIT);
    }
}
