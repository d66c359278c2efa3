package com.walletconnect;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.SerializerProvider;

/** Jackson's SerializerProvider under its shrunk name; hands on to the real provider. */
public final class z54 {
    public final SerializerProvider provider;

    public z54(SerializerProvider provider) {
        this.provider = provider;
    }

    /** Reports a mapping problem about the property; never returns. */
    public Object j(e12 property, String message) {
        // Example: message "bad value" with a property named x gives "bad value (property 'x')".
        String text = property == null ? message : message + " (property '" + property.property.getName() + "')";
        try {
            provider.reportMappingProblem(text);
        } catch (JsonMappingException e) {
            // The checked mapping error is wrapped, so this method need not declare it.
            throw new IllegalStateException(e);
        }
        // Reached only if the provider returns without throwing, so callers never get a value
        // back.
        throw new IllegalStateException(text);
    }
}
