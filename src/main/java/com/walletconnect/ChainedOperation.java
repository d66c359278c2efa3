/*
 * Operation that runs each step's apply() in list order while being constructed, then forwards
 * perform() to the operation the steps produced.
 */
package com.walletconnect;

import java.util.ArrayList;

public final class ChainedOperation extends Operation {
    public final Operation inner;

    public ChainedOperation(Operation op, ArrayList stateOps, OperationContext context) {
        super(6);

        // only the operation produced by the last step is kept
        for (OperationStep operation : (ArrayList<OperationStep>) stateOps) {
            op = operation.apply();
        }

        // With an empty step list this is the op argument unchanged.
        this.inner = op;
    }

    @Override
    public final void perform() {
        this.inner.perform();
    }
}
