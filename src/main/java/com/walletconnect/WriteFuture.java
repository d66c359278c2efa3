package com.walletconnect;

import io.netty.channel.ChannelFuture;

/** Netty's ChannelFuture of a write. */
public interface WriteFuture extends ChannelFuture {
}
