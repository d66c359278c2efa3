/*
 * Two-argument suspend lambda. invoke builds a fresh copy through create, which holds the first
 * argument in item, and then runs invokeSuspend. invokeSuspend throws if the resume value is a
 * failure; otherwise it writes item, cast to Result, into the view model's transactionHistory.
 */
package com.walletconnect;

import com.ixmerex.wallet.wallet.viewModel.WalletViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/* compiled from: WalletViewModel.kt */
@DebugMetadata(c = "com.ixmerex.wallet.wallet.viewModel.WalletViewModel$getTokenTransactions$1", f = "WalletViewModel.kt", l = {}, m = "invokeSuspend")
public final class TokenTransactionsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object item;
    public final WalletViewModel viewModel;

    public TokenTransactionsCollector(WalletViewModel walletViewModel, Continuation<? super TokenTransactionsCollector> continuation) {
        // Arity 2 matches Function2: the emitted value and the continuation.
        super(2, (Continuation) continuation);
        viewModel = walletViewModel;
    }

    @Override
    public final Object invoke(Object resource, Object continuation) {
        // Each call runs on a new instance, so separate invocations never share item.
        return ((TokenTransactionsCollector) (Object) create((Result) resource, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        TokenTransactionsCollector collector = new TokenTransactionsCollector(this.viewModel, (Continuation) continuation);
        collector.item = obj;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed as the resume value is thrown here, before any state is written.
        ResultKt.throwOnFailure(obj);
        Result resource = (Result) item;
        viewModel.transactionHistory.setValue(resource);
        return Unit.INSTANCE;
    }
}
