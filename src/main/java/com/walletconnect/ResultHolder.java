/*
 * Deprecated interface exposing a single value whose type is bounded by Channel2.
 */
package com.walletconnect;

@Deprecated
public interface ResultHolder<T extends Channel2> {
    T getValue();
}
