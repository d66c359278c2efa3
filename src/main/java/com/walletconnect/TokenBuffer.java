package com.walletconnect;

/** Jackson's TokenBuffer: tokens kept in memory, read back through its parser. */
public final class TokenBuffer {
    /**
     * The private constructor keeps outside code from creating it; the class only groups
     * StreamSource.
     */
    private TokenBuffer() {
    }

    /** Jackson's TokenBuffer.Parser: the stream that reads a buffer's tokens back. */
    public abstract static class StreamSource extends TokenStream {
    }
}
