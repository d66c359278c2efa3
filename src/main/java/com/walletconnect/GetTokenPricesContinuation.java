/*
 * Continuation object for the suspending token price lookup. It keeps the repository instance and
 * the state passed back into WalletRepositoryImpl.loadTokenPrices. When resumed, it stores the
 * result, marks label, and calls loadTokenPrices again with itself.
 */
package com.walletconnect;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ixmerex.data.web3j.WalletRepositoryImpl", f = "WalletRepositoryImpl.kt", l = {2685}, m = "getTokenPrices")
public final class GetTokenPricesContinuation extends ContinuationImpl {
    // Holds a repository reference saved across the suspension point.
    public WalletRepositoryImpl L$0;
    public int label;
    public Object result;
    public final WalletRepositoryImpl this$0;

    public GetTokenPricesContinuation(WalletRepositoryImpl walletRepositoryImpl, Continuation<? super GetTokenPricesContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = walletRepositoryImpl;
    }

    @Override // com.walletconnect.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit of label before re-entry, without changing the lower bits.
        this.label |= Integer.MIN_VALUE;
        return WalletRepositoryImpl.loadTokenPrices(this.this$0, this);
    }
}
