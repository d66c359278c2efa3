package com.walletconnect;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.SerializerProvider;

/** Jackson's SerializerProvider; hands on to the real provider. */
public final class SerializerContext {
    public final SerializerProvider provider;

    public SerializerContext(SerializerProvider provider) {
        this.provider = provider;
    }

    public void reportMappingProblem(String message, Object... args) {
        try {
            provider.reportMappingProblem(message, args);
        } catch (JsonMappingException e) {
            throw new IllegalStateException(e);
        }
    }
}
