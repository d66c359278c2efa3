package com.walletconnect;

import io.netty.handler.codec.http.DefaultHttpHeaders;

/** Netty's DefaultHttpHeaders; hands on to it. */
public class HeadersImpl extends DefaultHttpHeaders implements Headers {
    public HeadersImpl(boolean validate) {
        // With validate true, DefaultHttpHeaders checks names and values as they are added.
        super(validate);
    }
}
