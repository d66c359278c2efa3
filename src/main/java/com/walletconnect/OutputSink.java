package com.walletconnect;

/** Buffered tokens that can be read back (Jackson's TokenBuffer, as HandlerList reads it). */
public interface OutputSink {
    StreamSource asReader();

    /** A reader over the buffered tokens (Jackson's JsonParser). */
    interface StreamSource {
        /**
         * Returns the next buffered token, or null once the tokens run out.
         */
        Object nextToken();
    }
}
