package com.walletconnect;

/** Netty's ChannelFuture: the result of an operation on a channel. */
public interface ChannelResult extends ResultHandle<Void> {
    /**
     * The channel the operation ran on.
     */
    Channel2 channel();
}
