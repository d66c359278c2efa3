package com.walletconnect;

import com.fasterxml.jackson.core.JsonToken;

/** Jackson's JsonToken; {@link #toJsonToken} gives the real one. */
public enum JsonTokenType {
    /**
     * Names must match Jackson's JsonToken names exactly, since toJsonToken and of convert by
     * name.
     */
    NOT_AVAILABLE, START_OBJECT, END_OBJECT, START_ARRAY, END_ARRAY, FIELD_NAME, VALUE_EMBEDDED_OBJECT, VALUE_STRING, VALUE_NUMBER_INT, VALUE_NUMBER_FLOAT, VALUE_TRUE, VALUE_FALSE, VALUE_NULL;

    /** Whether the token opens an object or an array. */
    public final boolean structStart;
    /** Whether the token closes an object or an array. */
    public final boolean structEnd;

    /**
     * Only START_OBJECT and START_ARRAY set structStart, and only END_OBJECT and END_ARRAY set
     * structEnd.
     */
    JsonTokenType() {
        this.structStart = name().startsWith("START_");
        this.structEnd = name().startsWith("END_");
    }

    /**
     * Throws IllegalArgumentException if Jackson has no token of this name.
     */
    public JsonToken toJsonToken() {
        return JsonToken.valueOf(name());
    }

    /** The token of the same name, or null for null. */
    public static JsonTokenType of(JsonToken token) {
        return token == null ? null : valueOf(token.name());
    }
}
