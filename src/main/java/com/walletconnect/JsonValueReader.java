/*
 * Reads one JSON value from a Gson JsonReader into plain Java objects by recursion: arrays become
 * unmodifiable lists, objects become unmodifiable insertion-ordered maps, and scalars become
 * String, Double, Boolean or null.
 */
package com.walletconnect;

import com.google.common.base.Preconditions;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.logging.Logger;

public final class JsonValueReader {
    public static final Logger LOGGER = Logger.getLogger(JsonValueReader.class.getName());

    public static Object readValue(JsonReader jsonReader) throws IOException {
        boolean z = true;
        // The caller must leave the reader on a value; an empty input or an already finished
        // container fails here with IllegalStateException.
        Preconditions.checkState(jsonReader.hasNext(), "unexpected end of JSON");
        switch (jsonReader.peek()) {
            case BEGIN_ARRAY:
                jsonReader.beginArray();
                ArrayList arrayList = new ArrayList();
                while (jsonReader.hasNext()) {
                    arrayList.add(readValue(jsonReader));
                }
                // After the loop the next token must close the array; otherwise the failure
                // message names the JSON path.
                if (jsonReader.peek() != JsonToken.END_ARRAY) {
                    z = false;
                }
                Preconditions.checkState(z, "Bad token: " + jsonReader.getPath());
                jsonReader.endArray();
                return Collections.unmodifiableList(arrayList);
            case BEGIN_OBJECT:
                jsonReader.beginObject();
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                while (jsonReader.hasNext()) {
                    // A repeated key replaces the earlier value but keeps the key's first
                    // position, so {"a":1,"b":2,"a":3} reads as a=3.0, b=2.0.
                    linkedHashMap.put(jsonReader.nextName(), readValue(jsonReader));
                }
                if (jsonReader.peek() != JsonToken.END_OBJECT) {
                    z = false;
                }
                Preconditions.checkState(z, "Bad token: " + jsonReader.getPath());
                jsonReader.endObject();
                return Collections.unmodifiableMap(linkedHashMap);
            case STRING:
                return jsonReader.nextString();
            case NUMBER:
                // Every number becomes a Double, so 5 reads as 5.0.
                return Double.valueOf(jsonReader.nextDouble());
            case BOOLEAN:
                return Boolean.valueOf(jsonReader.nextBoolean());
            case NULL:
                jsonReader.nextNull();
                return null;
            default:
                // Any other token, such as a property name or the end of the document, is rejected
                // with its path.
                throw new IllegalStateException("Bad token: " + jsonReader.getPath());
        }
    }
}
