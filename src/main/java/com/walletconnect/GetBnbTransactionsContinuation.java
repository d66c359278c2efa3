/*
 * Holds the suspended state of WalletRepositoryImpl.getBnbTransactions and, when resumed, calls
 * back into it with itself as the continuation.
 */
package com.walletconnect;

/**
 * Debug metadata naming the suspend function, its source file and line, used for coroutine stack
 * traces.
 */
@SuspendDebugMetadata(c = "com.ixmerex.data.web3j.WalletRepositoryImpl", f = "WalletRepositoryImpl.kt", l = 1084, m = "getBnbTransactions")
public final class GetBnbTransactionsContinuation extends SuspendContinuation {
    public WalletRepositoryImpl L$0;
    public String L$1;
    public int label;
    public Object result;
    public final WalletRepositoryImpl this$0;

    public GetBnbTransactionsContinuation(WalletRepositoryImpl walletRepositoryImpl, CoroutineContinuation<? super GetBnbTransactionsContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = walletRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so the re-entered function can tell a resume of this
        // continuation from a new call. The arguments are null because the saved result and label
        // travel in this object.
        this.label |= Integer.MIN_VALUE;
        int[] table = WalletRepositoryImpl.ETH_DERIVATION_PATH;
        return this.this$0.getBnbTransactions(null, null, this);
    }
}
