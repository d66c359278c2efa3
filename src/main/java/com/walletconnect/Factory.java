package com.walletconnect;

import io.netty.util.concurrent.FastThreadLocal;

/** Netty's FastThreadLocal: b() is get(), and c() makes a thread's initial value. */
public abstract class Factory extends FastThreadLocal<Object> {
    public abstract Object c();

    @Override
    protected final Object initialValue() {
        // Runs on a thread's first get(), and again after remove().
        return c();
    }

    public final Object b() {
        return get();
    }
}
