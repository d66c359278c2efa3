package com.walletconnect;

/** Netty's HttpHeaders: the headers of an HTTP message. */
public interface Headers {
}
