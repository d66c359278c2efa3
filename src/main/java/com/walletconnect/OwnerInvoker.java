/*
 * Zero-argument callback whose invoke clears the held ClearableHolder through
 * ClearableHolder.clear and returns kotlin Unit.
 */
package com.walletconnect;

import kotlin.Unit;

public final class OwnerInvoker extends LambdaBase implements Function0 {
    public final ClearableHolder owner;

    public OwnerInvoker(ClearableHolder holder) {
        super(0);
        this.owner = holder;
    }

    @Override
    public final Object invoke() {
        ClearableHolder.clear(this.owner);
        return Unit.INSTANCE;
    }
}
