/*
 * Framed-connection contract: frame sources per request, data writes with an end flag, frame
 * reads, and per-stream maximum frame and header sizes.
 */
package com.walletconnect;

import io.netty.handler.codec.http2.Http2Stream;

public interface FrameConnection extends Connection {
    FrameSource createSource(SourceRequest request);

    void writeData(Http2Stream http2Stream, Buffer buffer, int count, boolean finished) throws ConnectionException;

    boolean readFrame(int count, Http2Stream http2Stream) throws ConnectionException;

    int getMaxFrameSize(Http2Stream http2Stream);

    int getHeaderSize(Http2Stream http2Stream);
}
