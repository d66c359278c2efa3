package com.walletconnect;

public abstract class AbstractMessageReader implements MessageReader {

    public volatile boolean autoRead = true;
    public volatile int maxMessagesPerRead;

    /**
     * Starts at one message per read, the smallest value the setter accepts.
     */
    public AbstractMessageReader() {
        setMaxMessagesPerRead(1);
    }

    /**
     * Returns the maximum number of messages that will be reported at a time.
     *
     * @see #setMaxMessagesPerRead(int)
     */
    @Override
    public int getMaxMessagesPerRead() {
        return maxMessagesPerRead;
    }

    /**
     * Sets the maximum number of messages that will be reported at a time.
     *
     * @param n the maximum number of messages; must be positive.
     */
    @Override
    public AbstractMessageReader setMaxMessagesPerRead(int n) {
        // Zero or negative values are rejected before the field changes.
        Preconditions2.checkPositive(n, "maxMessagesPerRead");
        maxMessagesPerRead = n;
        return this;
    }

    /**
     * Per-read state that counts messages and bytes to decide whether reading goes on.
     */
    public abstract class ReadState implements ReadAllocator.AllocatedReadState {

        /**
         * Captures autoRead when the state is created, so later toggles do not affect this read.
         */
        public final boolean autoReadSnapshot = AbstractMessageReader.this.autoRead;
        public final Object marker = new Object() { };
        public ReadConfig channel;
        public int messagesRead, bytesPending, readBytes, totalBytes, maxMessages;

        // Reading goes on only while enabled, under the message limit and with bytes still pending;
        // with the snapshot flag set, the last read must also have filled what was attempted.
        public final boolean shouldContinueReading() {
            if (channel.isReadEnabled()) {
                // True when the last read filled all the bytes it attempted, e.g. 1024 of 1024.
                boolean isFullyRead = readBytes == totalBytes;
                return (!autoReadSnapshot || isFullyRead) && messagesRead < maxMessages && bytesPending > 0;
            } else {
                return false;
            }
        }
    }
}
