package com.walletconnect;

/** Jackson's DeserializationContext; hands on to the real context. */
public final class DeserializationContext {
    public final com.fasterxml.jackson.databind.DeserializationContext context;

    public DeserializationContext(com.fasterxml.jackson.databind.DeserializationContext context) {
        // Same wrapper as DecodingContext, but the two are separate types and not interchangeable.
        this.context = context;
    }
}
