/*
 * A promise with no result value, tied to one Channel2, that completes with success or failure.
 * Its overrides return this so chained calls keep the ChannelPromise type. When the executor field
 * is null, executor() uses the channel's event loop instead, and deadlock checks run only while
 * the channel is open.
 */
package com.walletconnect;

public class ChannelPromiseImpl extends AbstractPromise<Void> implements ChannelPromise {
    public final Channel2 channel;

    public ChannelPromiseImpl(Channel2 channel) {
        // A null channel is rejected at once, since executor() and checkDeadlock() dereference it
        // later.
        if (channel == null) {
            throw new NullPointerException("channel");
        }
        this.channel = channel;
    }

    public ChannelPromiseImpl(Channel2 channel, ThreadOwnership executor) {
        super(executor);
        if (channel == null) {
            throw new NullPointerException("channel");
        }
        this.channel = channel;
    }

    @Override
    public boolean trySuccess() {
        // Void has no value, so success is signalled with null.
        return trySuccess(null);
    }

    @Override
    public final ChannelPromise addListener(Listener<? extends ResultHandle<? super Void>> listener) {
        super.addListener(listener);
        return this;
    }

    @Override
    public final ChannelPromise removeListener(Listener<? extends ResultHandle<? super Void>> listener) {
        super.removeListener(listener);
        return this;
    }

    @Override
    public final Channel2 channel() {
        return this.channel;
    }

    @Override
    public ChannelPromise setSuccess(Void result) {
        super.setSuccess(result);
        return this;
    }

    @Override
    public ChannelPromise reset() {
        return setSuccess(null);
    }

    @Override
    public ChannelPromise setError(Throwable cause) {
        // This goes through tryFailure rather than a throwing setter, and its boolean result is
        // discarded.
        tryFailure(cause);
        return this;
    }

    @Override
    public final void checkDeadlock() {
        // The superclass deadlock check is skipped once the channel is no longer open.
        if (this.channel.isOpen()) {
            super.checkDeadlock();
        }
    }

    @Override
    public final boolean isVoid() {
        return false;
    }

    @Override
    public final ChannelPromise copy() {
        return this;
    }

    @Override
    public final Promise addListenerChecked(Listener listener) {
        super.addListenerChecked(listener);
        return this;
    }

    @Override
    public final ResultHandle await() throws InterruptedException {
        super.await();
        return this;
    }

    @Override
    public final Promise sync() throws InterruptedException {
        super.sync();
        return this;
    }

    @Override
    public final ThreadOwnership executor() {
        ThreadOwnership threadOwnership = this.executor;
        // Falls back to the channel's event loop when the executor field is null.
        return threadOwnership == null ? this.channel.eventLoop() : threadOwnership;
    }
}
