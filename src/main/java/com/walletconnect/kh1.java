package com.walletconnect;

/** Netty's io.netty.util.concurrent.Future under its shrunk name kh1. */
public interface kh1<V> extends io.netty.util.concurrent.Future<V> {
}
