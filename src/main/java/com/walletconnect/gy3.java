package com.walletconnect;

import org.koin.core.scope.Scope;

/** Koin's Scope under its shrunk name; hands on to the real scope. */
public final class gy3 {
    public final Scope scope;
    public final Object scopeQualifier;
    public final String id;

    /**
     * Qualifier and id are read once here, at construction.
     */
    public gy3(Scope scope) {
        this.scope = scope;
        this.scopeQualifier = scope.getScopeQualifier();
        this.id = scope.getId();
    }
}
