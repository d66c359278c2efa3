/*
 * Read-only access to a single value of type T.
 */
package com.walletconnect;

public interface ValueHolder<T> {
  T getValue();
}
