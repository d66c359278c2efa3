package com.walletconnect;

import java.io.IOException;
import java.io.UncheckedIOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/** Jackson's JsonParser as the copies name it; {@link #parser} is the real parser it hands on to, if any. */
public abstract class TokenStream {
    /**
     * Must be set before any call, because every method dereferences it.
     */
    public JsonParser parser;

    public JsonTokenType currentToken() {
        return JsonTokenType.of(parser.currentToken());
    }

    public JsonTokenType getCurrentToken() {
        return currentToken();
    }

    public boolean hasCurrentToken() {
        return currentToken() != null;
    }

    /**
     * IOException is rethrown as UncheckedIOException, so callers need no throws clause.
     */
    public JsonTokenType nextToken() {
        try {
            JsonToken token = parser.nextToken();
            return JsonTokenType.of(token);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Returns this, so a skip can be chained with the next read.
     */
    public TokenStream skipChildren() {
        try {
            parser.skipChildren();
            return this;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void close() {
        try {
            parser.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
