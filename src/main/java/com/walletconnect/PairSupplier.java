/*
 * Zero-argument function that joins the owner's getDeclared() result with its getInherited()
 * result via CollectionJoiner.plus, reading both again on every call.
 */
package com.walletconnect;

public final class PairSupplier extends LambdaBase implements Function0 {

    public PairSupplier(MethodSearcher searcher) {
        super(0);
        this.owner = searcher;
    }

    public final MethodSearcher owner;
    @Override
    public Object invoke() {
        return CollectionJoiner.plus(this.owner.getDeclared(), this.owner.getInherited());
    }
}
