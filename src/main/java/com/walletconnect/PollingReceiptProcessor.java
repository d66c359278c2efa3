/*
 * Polls an Ethereum node through web3j for a transaction's receipt. a asks up to maxAttempts times
 * and returns the first receipt found. It throws dv4 at once on an RPC error and sleeps
 * sleepMillis between empty answers. When every attempt comes back empty, it throws dv4 carrying
 * the hash.
 */
package com.walletconnect;

import java.io.IOException;
import java.util.Optional;

public final class PollingReceiptProcessor extends ov4 {
    public final long sleepMillis;
    public final int maxAttempts;

    public PollingReceiptProcessor(org.web3j.protocol.Web3j web3Client, long sleepMillis, int attempts) {
        super(web3Client);
        this.sleepMillis = sleepMillis;
        this.maxAttempts = attempts;
    }

    @Override
    public final org.web3j.protocol.core.methods.response.TransactionReceipt a(String transactionHash) throws dv4, IOException {
        org.web3j.protocol.core.methods.response.EthGetTransactionReceipt ethGetTransactionReceipt;
        // With maxAttempts 0 or less, no request is sent and the method goes straight to the final
        // throw.
        for (int i = 0; i < maxAttempts; ++i) {
            ethGetTransactionReceipt = a.ethGetTransactionReceipt(
                    transactionHash).send();

            if (ethGetTransactionReceipt.hasError()) {
                throw new dv4("Error processing request: " + ethGetTransactionReceipt.getError().getMessage());
            }

            Optional<org.web3j.protocol.core.methods.response.TransactionReceipt> receiptOptional = ethGetTransactionReceipt.getTransactionReceipt();
            if (receiptOptional.isPresent()) {
                return receiptOptional.get();
            }

            if (i < maxAttempts - 1) { // no need to pause, we're about to exit here
                try {
                    Thread.sleep(sleepMillis);
                } catch (InterruptedException e) {
                    throw new dv4(e);
                }
            }
        }

        // Integer seconds, so the fraction is truncated. Example: sleepMillis 15000 with 40
        // attempts reports 600, and 300 ms with 3 attempts reports 0.
        long duration = sleepMillis * maxAttempts / 1000L;
        throw new dv4(
                "Transaction receipt was not generated after " + duration + " seconds for " + "transaction: " + transactionHash,
                transactionHash);
    }
}
