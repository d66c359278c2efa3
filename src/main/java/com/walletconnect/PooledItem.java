/*
 * A generic subclass of u0, parameterized on itself, that its protected constructor builds with 0
 * and null.
 */
package com.walletconnect;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class PooledItem<T> extends u0<PooledItem<T>> {

    static {
        lw1 log = ud3.a;
        new ConcurrentHashMap<>();
        new AtomicInteger(1);
    }

    protected PooledItem() {
        super(0, null);
    }

}
