/*
 * A coroutine lambda that takes one Result value and mirrors it into a MutableLiveData. create
 * makes a fresh copy bound to the same LiveData and stores the incoming value in result. invoke
 * chains create with invokeSuspend, which logs the value and sets a new Loading, Error or Success
 * on the LiveData.
 */
package com.walletconnect;

import android.util.Log;
import androidx.lifecycle.MutableLiveData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.ixmerex.wallet.wallet.viewModel.WalletViewModel$depositOrWithdraw$2", f = "WalletViewModel.kt", l = {}, m = "invokeSuspend")
public final class DepositOrWithdrawCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final MutableLiveData<Result<String>> liveData;

    public DepositOrWithdrawCollector(MutableLiveData<Result<String>> liveData, Continuation<? super DepositOrWithdrawCollector> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        DepositOrWithdrawCollector collector = new DepositOrWithdrawCollector(this.liveData, (Continuation) continuation);
        collector.result = value;
        return (Continuation) collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DepositOrWithdrawCollector) (Object) this.create((Result<String>) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the resumed value is a failure. Nothing in the body suspends, so this is the
        // only resumption.
        ResultKt.throwOnFailure($result);
        Result result = (Result) this.result;
        Log.e("myTransaction_withdraw", "viewmodel: " + result);
        // Only these three subclasses update the LiveData; any other value is logged and leaves it
        // unchanged. LiveData.setValue must run on the main thread.
        if (result instanceof Result.Loading) {
            this.liveData.setValue(Result.Loading.INSTANCE);
        } else if (result instanceof Result.Error) {
            String msg = ((Result.Error) result).message;
            this.liveData.setValue(new Result.Error(msg));
        } else if (result instanceof Result.Success) {
            String data = ((Result.Success<String>) result).data;
            // A Success whose data is null throws here, before the LiveData is touched.
            Intrinsics.checkNotNull(data);
            this.liveData.setValue(new Result.Success<String>(data));
        }

        return Unit.INSTANCE;
    }
}
