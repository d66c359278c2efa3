package com.walletconnect;

import com.fasterxml.jackson.databind.DeserializationContext;

/** Jackson's DeserializationContext; hands on to the real context. */
public final class DecodingContext {
    public final DeserializationContext context;

    public DecodingContext(DeserializationContext context) {
        // context is kept as given; null is not rejected.
        this.context = context;
    }
}
