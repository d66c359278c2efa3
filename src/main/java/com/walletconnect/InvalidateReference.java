/*
 * A function reference bound to a Pager. Calling it sets the pager's invalidationState to FALSE
 * and returns Unit. The constructor records arity 0, the receiver, Pager's class, and invalidate's
 * name and JVM signature.
 */
package com.walletconnect;

import kotlin.Unit;

public final class InvalidateReference extends FunctionReferenceBase implements Function0 {
    @Override
    public final Object invoke() {
        ((Pager) this.receiver).invalidationState.update(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public InvalidateReference(Pager receiver) {
        super(0, receiver, Pager.class, "invalidate", "invalidate()V", 0);
    }
}
