package com.walletconnect;

import io.netty.util.concurrent.EventExecutor;

/** Netty's EventExecutor: an executor that knows whether the calling thread is its own. */
public interface OwnershipCheck extends EventExecutor {
}
