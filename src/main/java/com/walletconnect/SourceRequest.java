package com.walletconnect;

import io.netty.handler.codec.http2.Http2FrameWriter;

/** What a flow controller is given to write frames with: Netty's Http2FrameWriter. */
public final class SourceRequest {
    /**
     * The writer as handed in; this class writes nothing itself.
     */
    public final Http2FrameWriter frameWriter;

    public SourceRequest(Http2FrameWriter frameWriter) {
        this.frameWriter = frameWriter;
    }
}
