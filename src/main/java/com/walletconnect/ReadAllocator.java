package com.walletconnect;

/** Netty's RecvByteBufAllocator. */
public interface ReadAllocator {
    /** RecvByteBufAllocator.Handle: the state of one read loop. */
    interface AllocatedReadState {
    }
}
