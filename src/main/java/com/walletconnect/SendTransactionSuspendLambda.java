/*
 * Coroutine step that copies one transaction Result into a live-data holder. create makes a fresh
 * instance bound to the same liveData and stores the incoming value in result. invoke runs that
 * instance's invokeSuspend, which maps Loading, Error and Success onto new values passed to
 * liveData.j.
 */
package com.walletconnect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@kg0(c = "com.ixmerex.wallet.wallet.viewModel.WalletViewModel$sendTransaction$1", f = "WalletViewModel.kt", l = {}, m = "invokeSuspend")
public final class SendTransactionSuspendLambda extends ln4 implements uf1<Object, Object, Object> {
    public Object result;
    public final ex2<Result<String>> liveData;

    public SendTransactionSuspendLambda(ex2<Result<String>> mutableLiveData, Continuation<? super SendTransactionSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = mutableLiveData;
    }


    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SendTransactionSuspendLambda sendTransactionSuspendLambda = new SendTransactionSuspendLambda(this.liveData, (Continuation) continuation);
        // invokeSuspend reads its input from this field, so create must set it before the step
        // runs.
        sendTransactionSuspendLambda.result = obj;
        return (Continuation<Unit>) (Continuation) sendTransactionSuspendLambda;
    }


    @Override
    public final Object invoke(Object transactionResult, Object continuation) {
        return ((SendTransactionSuspendLambda) (Object) create((Result) transactionResult, (Continuation) continuation)).invokeSuspend(w35.a);
    }


    // Forwards each state of the transaction result to the live data.
    @Override
    public final Object invokeSuspend(Object obj) {
        g40.E(obj);
        Result result = (Result) this.result;
        // A null or unrecognised Result matches no branch, so nothing is posted and w35.a is still
        // returned.
        if ((result instanceof Result.Loading)) {
            liveData.j(Result.Loading.INSTANCE);
        } else {
            Result update;
            if ((result instanceof Result.Error)) {
                String str = ((Result.Error) result).message;
                // Posts a new Error carrying only the message, not the original object.
                update = new Result.Error(str);
                liveData.j(update);
            } else if ((result instanceof Result.Success)) {
                Object trxSuccess = ((Result.Success) result).data;
                // dx1.c is run on the data before it is rewrapped in a new Success.
                dx1.c(trxSuccess);

                update = new Result.Success<>(trxSuccess);
                liveData.j(update);
            }
        }
        return w35.a;
    }

}
