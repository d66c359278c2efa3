package com.walletconnect;

import org.koin.core.registry.ScopeRegistry;

/** Koin's ScopeRegistry qualifiers: {@code ROOT} is the root scope's. */
public final class Scopes {
    /**
     * Read once, when this class loads.
     */
    public static final Object ROOT = ScopeRegistry.Companion.getRootScopeQualifier();

    private Scopes() {
    }
}
