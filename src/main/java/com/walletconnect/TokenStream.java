package com.walletconnect;

import com.fasterxml.jackson.core.JsonParser;

/** Jackson's JsonParser as the copies name it; {@link #parser} is the real parser it hands on to, if any. */
public abstract class TokenStream {
    public JsonParser parser;
}
