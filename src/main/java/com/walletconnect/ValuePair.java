package com.walletconnect;

import kotlin.Pair;

/** A (name, value) pair the Metrix copies hand to the logger; kotlin.Pair is final, so it is its own type. */
public final class ValuePair<A, B> {
    public final A first;
    public final B second;

    public ValuePair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Each call makes a new kotlin.Pair with both values in the same order.
     */
    public final Pair<A, B> toPair() {
        return new Pair<>(first, second);
    }
}
