package com.walletconnect;

import io.netty.buffer.ByteBuf;

/** Netty's ByteBuf as a flow controller is handed it; hands on to the real buffer. */
public final class Buffer {
    /**
     * The Netty buffer as given; no copy or retain is made here.
     */
    public final ByteBuf buf;

    public Buffer(ByteBuf buf) {
        this.buf = buf;
    }
}
