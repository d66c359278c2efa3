package com.walletconnect;

/**
 * Void settable promise bound to a Channel2. Its listener methods return ChannelPromise so calls
 * can chain.
 */
public interface ChannelPromise extends ChannelResult, SettablePromise<Void> {
    ChannelPromise addListener(ResultListener<? extends ResultHandle<? super Void>> listener);

    boolean isCancelled();

    ChannelPromise copy();

    @Override
    Channel2 channel();

    ChannelPromise removeListener(ResultListener<? extends ResultHandle<? super Void>> listener);

    ChannelPromise reset();

    ChannelPromise setError(Throwable th);
}
