package com.walletconnect;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.SerializerProvider;

/** Jackson's SerializerProvider; hands on to the real provider. */
public final class SerializerContext {
    public final SerializerProvider provider;
    public final Class<?> activeView;

    public SerializerContext(SerializerProvider provider) {
        this.provider = provider;
        // Read once at construction; a view the provider sets later is not reflected here.
        this.activeView = provider.getActiveView();
    }

    public void reportMappingProblem(String message, Object... args) {
        try {
            provider.reportMappingProblem(message, args);
        } catch (JsonMappingException e) {
            // Wrapped unchecked so callers need no throws clause; the cause keeps the original
            // JsonMappingException.
            throw new IllegalStateException(e);
        }
    }
}
