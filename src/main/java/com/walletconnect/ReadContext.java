package com.walletconnect;

import com.fasterxml.jackson.databind.DeserializationContext;

/** Jackson's DeserializationContext; hands on to the real context. */
public final class ReadContext {
    public final DeserializationContext context;

    /**
     * Keeps the given context itself; no copy is made.
     */
    public ReadContext(DeserializationContext context) {
        this.context = context;
    }
}
