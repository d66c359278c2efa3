package com.walletconnect;

import io.netty.channel.ChannelHandlerContext;

/** Netty's ChannelHandlerContext. */
public interface ChannelContext extends ChannelHandlerContext {
    /** ChannelHandlerContext.fireChannelRead. */
    default ChannelContext fireRead(Object msg) {
        fireChannelRead(msg);
        // Returns this typed as ChannelContext, so chained calls keep this interface.
        return this;
    }
}
