package com.walletconnect;

import io.netty.buffer.ByteBuf;

/** Netty's ByteBuf written to. */
public abstract class ByteOutput extends ByteBuf {
}
