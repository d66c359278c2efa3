package com.walletconnect;

/** One step ChainedOperation applies in turn; the last step's operation is the one performed. */
public interface OperationStep {
    /**
     * Only the last step's result is performed, so anything an earlier step must do belongs in
     * apply itself.
     */
    Operation apply();
}
