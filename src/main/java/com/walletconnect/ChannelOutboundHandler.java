package com.walletconnect;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;
import java.net.SocketAddress;

/** Netty's ChannelOutboundHandler, with the operations the adapter passes on. */
public interface ChannelOutboundHandler extends io.netty.channel.ChannelHandler {
    /**
     * Each operation gets the promise to complete or pass on; localAddress may be null.
     */
    void connect(ChannelHandlerContext ctx, SocketAddress remoteAddress, SocketAddress localAddress, ChannelPromise promise);

    void disconnect(ChannelHandlerContext ctx, ChannelPromise promise);

    void close(ChannelHandlerContext ctx, ChannelPromise promise);

    /**
     * flush and read take no promise.
     */
    void flush(ChannelHandlerContext ctx);

    void read(ChannelHandlerContext ctx);
}
