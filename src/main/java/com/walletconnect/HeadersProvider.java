package com.walletconnect;

/** Netty's HttpMessage: an HTTP message with its version and headers. */
public interface HeadersProvider {
    Version getVersion();

    /**
     * Headers are reached only through this getter. This interface has no setter.
     */
    Headers getHeaders();
}
