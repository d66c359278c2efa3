/*
 * Handles a result by casting it to ChannelResult and resetting the promise given at construction.
 * A result of any other type throws ClassCastException.
 */
package com.walletconnect;

public final class EventForwarder implements ResourceCloser {
    public final ChannelPromise promise;

    public EventForwarder(ChannelPromise promise) {
        this.promise = promise;
    }

    @Override
    public final void handle(ResultHandle result) {
        ChannelResult channelResult = (ChannelResult) result;
        promise.reset();
    }
}
