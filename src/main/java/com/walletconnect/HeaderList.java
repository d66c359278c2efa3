package com.walletconnect;

/** Netty's Http2Headers: the headers of an HTTP/2 stream. */
public interface HeaderList extends Headers {
}
