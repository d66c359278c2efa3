/*
 * Static helpers that compose a three-argument function with a one-argument function applied to
 * its result.
 */
package com.walletconnect;

import java.util.Objects;
import java.util.function.Function;

import org.apache.commons.lang3.function.TriFunction;

public final class TriFunctions<T, U, V, R> {
    public static Object applyThen(TriFunction andThen, Function function, Object obj, Object obj2, Object obj3) {
        return function.apply(andThen.apply(obj, obj2, obj3));
    }

    /**
     * Only after is checked, and it is checked eagerly; composing (a,b,c)->a+b+c with x->x*2 maps
     * 1,2,3 to 12.
     */
    public static TriFunction andThen(final TriFunction triFunction, final Function after) {
        Objects.requireNonNull(after);
        return (t, u, v) -> applyThen(triFunction, after, t, u, v);
    }
}
