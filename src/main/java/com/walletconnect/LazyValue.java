package com.walletconnect;

import java.io.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;

/** kotlin's synchronized Lazy (SynchronizedLazyImpl, made by LazyKt.lazy) under the name the copies use. */
public final class LazyValue<T> implements Lazy<T>, Serializable {
    private final Lazy<T> lazy;

    public LazyValue(Function0<? extends T> initializer) {
        // The initializer runs at most once, on the first getValue(); concurrent first calls wait
        // on a lock for that single run.
        this.lazy = LazyKt.lazy(initializer::invoke);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
