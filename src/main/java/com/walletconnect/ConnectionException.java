package com.walletconnect;

import io.netty.handler.codec.http2.Http2Error;
import io.netty.handler.codec.http2.Http2Exception;

/** Netty's Http2Exception: an HTTP/2 error of a connection or a stream. */
public class ConnectionException extends Http2Exception {
    /**
     * error is the HTTP/2 error code carried with the message.
     */
    public ConnectionException(Http2Error error, String message) {
        super(error, message);
    }
}
