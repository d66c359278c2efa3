/*
 * A one-method function type that maps a T to an R.
 */
package com.walletconnect;

public interface Transformer3<T, R> {
    R apply(T t);
}
