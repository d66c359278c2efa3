/*
 * Coroutine block used as a two-argument callback that pushes each emitted Resource into the view
 * model's rateEstimateEvents holder. invoke builds a fresh copy through create, which stores the
 * emitted value, then runs invokeSuspend on that copy. Each emission therefore gets its own
 * instance and does not overwrite another's value.
 */
package com.walletconnect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.ixmerex.wallet.trade.viewmodel.ExchangeViewModel;

@kg0(c = "com.ixmerex.wallet.trade.viewmodel.ExchangeViewModel$getExpiredEstimate$1", f = "ExchangeViewModel.kt", l = {}, m = "invokeSuspend")
public final class ExpiredEstimateCollector extends ln4 implements uf1<Object, Object, Object> {
    public Object emittedValue;
    public final ExchangeViewModel this$0;

    public ExpiredEstimateCollector(ExchangeViewModel exchangeViewModel, Continuation<? super ExpiredEstimateCollector> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = exchangeViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ExpiredEstimateCollector collector = new ExpiredEstimateCollector(this.this$0, (Continuation) continuation);
        collector.emittedValue = obj;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Resource, or the cast throws before the block runs.
        return ((ExpiredEstimateCollector) (Object) create((Resource) obj, (Continuation) obj2)).invokeSuspend(w35.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        g40.E(obj);
        // The value set by create is read back here because invokeSuspend receives only the resume
        // value.
        Resource resource = (Resource) this.emittedValue;
        this.this$0.rateEstimateEvents.setValue(resource);
        return w35.a;
    }
}
