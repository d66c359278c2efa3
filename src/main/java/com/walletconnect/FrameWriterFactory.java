/*
 * Declares one method that builds a WriteFuture for writing a frame.
 */
package com.walletconnect;

/**
 * 帧写入器工厂所需的实现接口
 */
public interface FrameWriterFactory {
    WriteFuture create(ChannelContext ctx, int frameType, ByteOutput out,
                       int initialHeadroom, boolean isClient, ChannelPromise promise);

}
