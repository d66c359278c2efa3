/*
 * Provides three ready-made Netty future listeners. The first closes the channel unconditionally,
 * the second closes it only on failure, and the third fires the failure cause into the channel
 * pipeline. For other implementations, the default operationComplete passes ResultHandle futures
 * to handle, which calls onComplete; onComplete does nothing unless overridden.
 */
package com.walletconnect;

import io.netty.channel.ChannelFuture;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

public interface ResourceCloser extends GenericFutureListener<Future<?>> {
    ResourceCloser CLOSE_ALWAYS = new ResourceCloser() {
        // Overriding operationComplete here means these constants never reach handle or
        // onComplete. The cast to ChannelFuture throws if the listener is added to another kind of
        // future.
        @Override
        public void operationComplete(Future r) {
            ((ChannelFuture) r).channel().close();
        }
    };

    ResourceCloser CLOSE_IF_IDLE = new ResourceCloser() {
        @Override
        public void operationComplete(Future r) {
            ChannelFuture exchange = (ChannelFuture) r;
            if (!exchange.isSuccess()) {
                exchange.channel().close();
            }
        }
    };

    ResourceCloser RELEASE_IF_IDLE = new ResourceCloser() {
        @Override
        public void operationComplete(Future r) {
            ChannelFuture exchange = (ChannelFuture) r;
            // isSuccess is false for both failed and cancelled futures, so cancellation also
            // triggers this branch.
            if (!exchange.isSuccess()) {
                exchange.channel().pipeline().fireExceptionCaught(exchange.cause());
            }
        }
    };

    /** The copies' listeners take the completed future here; a future of another kind is passed over. */
    @Override
    default void operationComplete(Future<?> future) {
        if (future instanceof ResultHandle) {
            handle((ResultHandle) future);
        }
    }

    default void handle(ResultHandle result) {
        onComplete(result);
    }

    default void onComplete(ResultHandle result) {
    }
}
