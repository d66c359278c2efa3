package com.walletconnect;

import io.netty.channel.ChannelHandlerAdapter;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;

import java.net.SocketAddress;

/**
 * Each outbound call passes straight through to the next handler.
 */
public class OutboundHandlerAdapter extends ChannelHandlerAdapter implements ChannelOutboundHandler {
    /**
     * Calls {@link ChannelHandlerContext#connect(SocketAddress, SocketAddress, ChannelPromise)}
     * to forward to the next {@link ChannelHandler} in the pipeline.
     */
    @Override
    @ChannelHandler.Skip
    public final void connect(ChannelHandlerContext ctx, SocketAddress remoteAddress, SocketAddress localAddress, ChannelPromise promise) {
        // The promise is handed on as is, so the next handler completes it.
        ctx.connect(remoteAddress, localAddress, promise);
    }

    /**
     * Calls {@link ChannelHandlerContext#disconnect(ChannelPromise)} to forward
     * to the next {@link ChannelHandler} in the pipeline.
     */
    @Override
    @ChannelHandler.Skip
    public final void disconnect(ChannelHandlerContext ctx, ChannelPromise promise) {
        // Forwarded unchanged; this handler takes no action of its own.
        ctx.disconnect(promise);
    }

    /**
     * Calls {@link ChannelHandlerContext#close(ChannelPromise)} to forward
     * to the next {@link ChannelHandler} in the pipeline.
     */
    @Override
    @ChannelHandler.Skip
    public final void close(ChannelHandlerContext ctx, ChannelPromise promise) {
        // Closing is left entirely to handlers further along.
        ctx.close(promise);
    }

    /**
     * Calls {@link ChannelHandlerContext#flush()} to forward
     * to the next {@link ChannelHandler} in the pipeline.
     */
    @Override
    @ChannelHandler.Skip
    public final void flush(ChannelHandlerContext ctx) {
        // No buffering here; the flush reaches the next outbound handler.
        ctx.flush();
    }

    /**
     * Calls {@link ChannelHandlerContext#read()} to forward
     * to the next {@link ChannelHandler} in the pipeline.
     */
    @Override
    @ChannelHandler.Skip
    public final void read(ChannelHandlerContext ctx) {
        // Read demand is passed on without change.
        ctx.read();
    }
}
