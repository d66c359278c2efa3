package com.walletconnect;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Jackson's JsonGenerator; hands on to the real generator. */
public final class JsonGenerator {
    /**
     * Every write below hands on to this generator and rethrows its IOException as
     * UncheckedIOException, so callers need no throws clause.
     */
    public final com.fasterxml.jackson.core.JsonGenerator generator;

    public JsonGenerator(com.fasterxml.jackson.core.JsonGenerator generator) {
        this.generator = generator;
    }

    public void writeNumber(short value) {
        try {
            generator.writeNumber(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeOmittedField(String fieldName) {
        try {
            generator.writeOmittedField(fieldName);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeString(String text) {
        try {
            generator.writeString(text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * forValue is recorded as the generator's current value for the array being opened.
     */
    public void writeStartArray(Object forValue) {
        try {
            generator.writeStartArray(forValue);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Must pair with an earlier writeStartArray; otherwise the generator throws, which arrives as
     * UncheckedIOException.
     */
    public void writeEndArray() {
        try {
            generator.writeEndArray();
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
