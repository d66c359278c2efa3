package com.walletconnect;

/** Netty's Future: the result of an asynchronous operation. */
public interface ResultHandle<V> extends io.netty.util.concurrent.Future<V> {
}
