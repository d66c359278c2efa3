package com.walletconnect;

import com.fasterxml.jackson.core.JsonToken;

/** Jackson's JsonToken; {@link #toJsonToken} gives the real one. */
public enum JsonTokenType {
    NOT_AVAILABLE, START_OBJECT, END_OBJECT, START_ARRAY, END_ARRAY, FIELD_NAME, VALUE_EMBEDDED_OBJECT, VALUE_STRING, VALUE_NUMBER_INT, VALUE_NUMBER_FLOAT, VALUE_TRUE, VALUE_FALSE, VALUE_NULL;

    public JsonToken toJsonToken() {
        return JsonToken.valueOf(name());
    }
}
