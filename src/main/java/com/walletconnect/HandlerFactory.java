package com.walletconnect;

public interface HandlerFactory<T> extends TypedFactory<Resource2<T>> {
    /**
     * Builds a handler result from the given Options2 value.
     */
    HandlerResult createHandler(Options2 callback);
}
