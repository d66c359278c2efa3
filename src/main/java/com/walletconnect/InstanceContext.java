package com.walletconnect;

/** Koin's InstanceContext: the scope an instance is asked for in. */
public final class InstanceContext {
    /**
     * Set once at construction and never replaced.
     */
    public final gy3 scope;

    public InstanceContext(gy3 scope) {
        this.scope = scope;
    }
}
