package com.walletconnect;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

/** Netty's GenericFutureListener under its shrunk name ai1. */
public interface ai1<F extends Future<?>> extends GenericFutureListener<F> {
}
