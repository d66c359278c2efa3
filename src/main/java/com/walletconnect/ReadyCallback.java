/*
 * Adapts an action with no arguments into a one-argument function for places that expect a Boolean
 * callback.
 */
package com.walletconnect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReadyCallback extends LambdaBase<Unit> implements Function1<Boolean, Unit> {
    public final Function0<Unit> action;

    @Override // com.walletconnect.Function1
    public final Unit invoke(Boolean ready) {
        this.action.invoke();
        return Unit.INSTANCE;
    }

    public ReadyCallback(Function0<Unit> function0) {
        // Arity 1 matches invoke(Boolean).
        super(1);
        this.action = function0;
    }
}
