/*
 * Minimal queue contract: offer, poll (which may throw a checked exception), isEmpty and clear.
 */
package com.walletconnect;

public interface SimpleQueue<T> {
    boolean offer(T p1);

    T poll() throws Exception;

    boolean isEmpty();

    void clear();
}
