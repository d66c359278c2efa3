/*
 * Zero-argument function that passes the slot's value to its owner's callback when that value is
 * non-null, then returns Unit.
 */
package com.walletconnect;

import kotlin.Unit;

public final class ResultDispatcher extends LambdaBase implements Function0 {
    public final ResultSlot<Object> holder;

    @Override
    public final Object invoke() {
        // The value is read once, so the callback gets the value seen at this moment.
        Object obj = this.holder.value;
        if (obj != null) {
            this.holder.owner.callback.invoke(obj);
        }
        return Unit.INSTANCE;
    }

    public ResultDispatcher(ResultSlot<Object> resultHolder) {
        super(0);
        this.holder = resultHolder;
    }
}
