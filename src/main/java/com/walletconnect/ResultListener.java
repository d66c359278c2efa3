package com.walletconnect;

/** Netty's GenericFutureListener: told when a future completes. */
public interface ResultListener<F extends ResultHandle<?>> {
}
