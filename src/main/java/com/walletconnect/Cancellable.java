package com.walletconnect;

/**
 * An operation that can be cancelled.
 */
public interface Cancellable {
    /**
     * Implementations decide what cancelling stops and whether repeated calls are allowed.
     */
    void cancel();
}
