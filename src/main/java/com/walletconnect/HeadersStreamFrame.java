/*
 * Queue command that carries a header block for one stream, with flags for ending the stream and
 * for flushing.
 */
package com.walletconnect;

import com.google.common.base.Preconditions;

public final class HeadersStreamFrame extends CommandQueue.Command {
    public final Headers headers;
    public final boolean endOfStream;
    public final boolean flushHeaders;
    public final StreamTransport.StreamState stream;

    public HeadersStreamFrame(HeaderList headers, StreamTransport.StreamState streamState, boolean endOfStream, boolean flushHeaders) {
        // The stream is checked before the headers, so when both are null the NullPointerException
        // names stream.
        this.stream = Preconditions.checkNotNull(streamState, "stream");
        this.headers = Preconditions.checkNotNull(headers, "headers");
        this.endOfStream = endOfStream;
        this.flushHeaders = flushHeaders;
    }
}
