package com.walletconnect;

/** Netty's HttpResponse: an HTTP message with a status. */
public interface ResponseMessage extends HeadersProvider {
    /**
     * The status line's code and reason for this response.
     */
    ResponseStatus getStatus();
}
