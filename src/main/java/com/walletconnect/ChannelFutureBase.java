/*
 * Holds a non-null rx channel for an abstract future built on g50, and answers the zx and kh1
 * calls about channel, executor, await and listeners. Adding a listener goes to the superclass,
 * while await, d and H return at once.
 */
package com.walletconnect;

public abstract class ChannelFutureBase extends g50 implements zx {
    public final rx channel;

    public ChannelFutureBase(rx channel, az0 executor) {
        super(executor);
        if (channel == null) {
            throw new NullPointerException("channel");
        } else {
            this.channel = channel;
        }
    }

    @Override
    public final zx a(ai1<? extends kh1<? super Void>> listener) {
        super.a(listener);
        return this;
    }

    @Override
    public final kh1 await() {
        return this;
    }

    @Override
    public final kh1 d(ai1 listener) {
        return this;
    }

    @Override
    public final rx b() {
        return this.channel;
    }

    @Override
    public final az0 l() {
        az0 executor = this.c;
        // Falls back to the channel's own R() executor when the inherited field c is null.
        return executor == null ? this.channel.R() : executor;
    }

    @Override
    public final Object H() {
        return null;
    }
}
