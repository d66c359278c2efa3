package com.walletconnect;

import io.netty.channel.ChannelHandlerContext;

/** Netty's ChannelHandlerContext. */
public interface ChannelContext extends ChannelHandlerContext {
}
