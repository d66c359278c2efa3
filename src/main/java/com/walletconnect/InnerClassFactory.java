/*
 * Zero-argument function that creates a new Inner instance, bound to the held outer scope, on
 * every call.
 */
package com.walletconnect;

public final class InnerClassFactory extends LambdaBase implements Function0 {
    public final OuterScope outer;

    public InnerClassFactory(OuterScope outer) {
        super(0);
        this.outer = outer;
    }

    @Override
    public final Object invoke() {
        return this.outer.new Inner();
    }
}
