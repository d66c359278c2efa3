package com.walletconnect;

import java.io.IOException;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.methods.response.TransactionReceipt;
import org.web3j.protocol.exceptions.TransactionException;
import org.web3j.tx.response.TransactionReceiptProcessor;

/**
 * web3j's TransactionReceiptProcessor under its shrunk name: the client (a) and the wait (a) that
 * the copy of PollingTransactionReceiptProcessor uses, handed on to web3j's own wait.
 */
public abstract class ov4 extends TransactionReceiptProcessor {
    protected final Web3j a;

    protected ov4(Web3j web3j) {
        super(web3j);
        // Also kept as a, so subclasses reach the client under that name.
        this.a = web3j;
    }

    public abstract TransactionReceipt a(String transactionHash) throws IOException, TransactionException;

    @Override
    public TransactionReceipt waitForTransactionReceipt(String transactionHash) throws IOException, TransactionException {
        // Every web3j wait goes through a, so the subclass's polling decides how long to wait and
        // when to fail.
        return a(transactionHash);
    }
}
