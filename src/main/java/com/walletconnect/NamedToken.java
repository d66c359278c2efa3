package com.walletconnect;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.exc.StreamReadException;
import com.fasterxml.jackson.core.util.RequestPayload;

/** Jackson's StreamReadException: a problem met while reading a token stream. */
public class NamedToken extends StreamReadException {
    public NamedToken(TokenStream tokenStream, String message) {
        // A null tokenStream leaves the exception without a parser.
        super(tokenStream == null ? null : tokenStream.parser, message);
    }

    @Override
    public StreamReadException withParser(JsonParser parser) {
        // Changes this instance and returns it, rather than a new exception.
        _processor = parser;
        return this;
    }

    @Override
    public StreamReadException withRequestPayload(RequestPayload payload) {
        // Same pattern: sets the payload on this instance.
        _requestPayload = payload;
        return this;
    }
}
