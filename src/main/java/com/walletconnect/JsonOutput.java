package com.walletconnect;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Jackson's JsonGenerator; hands on to the real generator. */
public final class JsonOutput {
    public final com.fasterxml.jackson.core.JsonGenerator generator;

    public JsonOutput(com.fasterxml.jackson.core.JsonGenerator generator) {
        this.generator = generator;
    }

    public void writeOmittedField(String fieldName) {
        try {
            generator.writeOmittedField(fieldName);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeNull() {
        try {
            generator.writeNull();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
