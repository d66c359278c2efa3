/*
 * Zero-argument function that returns a new iterator over the held iterable on each invoke.
 */
package com.walletconnect;

public final class IterableSupplier extends LambdaBase implements Function0 {
    public final Iterable<Object> iterable;

    @Override
    public final Object invoke() {
        return this.iterable.iterator();
    }

    public IterableSupplier(Iterable<Object> iterable) {
        super(0);
        this.iterable = iterable;
    }
}
