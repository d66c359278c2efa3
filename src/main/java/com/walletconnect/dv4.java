package com.walletconnect;

import org.web3j.protocol.exceptions.TransactionException;

/** web3j's TransactionException under its shrunk name, with the constructors the receipt processor copy calls. */
public class dv4 extends TransactionException {
    public dv4(String message) {
        super(message);
    }

    /**
     * The hash stays on the exception and can be read back through getTransactionHash.
     */
    public dv4(String message, String transactionHash) {
        super(message, transactionHash);
    }

    public dv4(Throwable cause) {
        super(cause);
    }
}
