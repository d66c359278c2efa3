package com.walletconnect;

import io.netty.util.concurrent.Promise;

/** Netty's Promise: a future whose result can be set. */
public interface SettablePromise<V> extends ResultHandle<V>, Promise<V> {
}
