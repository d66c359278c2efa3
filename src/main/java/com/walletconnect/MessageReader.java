package com.walletconnect;

/** Netty's MaxMessagesRecvByteBufAllocator: how many messages one read may take. */
public interface MessageReader {
    int getMaxMessagesPerRead();

    /**
     * Returns the reader, so calls can be chained.
     */
    MessageReader setMaxMessagesPerRead(int maxMessagesPerRead);
}
