package com.walletconnect;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.internal.http2.Http2Writer;

/**
 * OkHttp's Http2Connection, as far as the copies use it: its settings, its frame writer and the
 * stream ids it tracks. Guard the id collections with the connection's monitor.
 */
public final class MultiplexedConnection {
    public final ConnectionSettings settings = new ConnectionSettings();
    public final FrameWriter writer;
    /**
     * Points to the same FrameWriter as writer. Both names always refer to one object.
     */
    public final FrameWriter frameWriter;
    public final Set<Integer> pendingStreamIds = new LinkedHashSet<>();
    /**
     * Iteration follows the order in which streams were added.
     */
    public final Map<Integer, Object> activeStreams = new LinkedHashMap<>();

    public MultiplexedConnection(Http2Writer http2Writer) {
        this.writer = new FrameWriter(http2Writer);
        this.frameWriter = this.writer;
    }

    /** The connection's Http2Writer. */
    public static final class FrameWriter {
        public final Http2Writer writer;

        public FrameWriter(Http2Writer writer) {
            this.writer = writer;
        }

        public void resetStream(int streamId, StreamErrorCode errorCode) throws IOException {
            // Sends RST_STREAM after converting errorCode to OkHttp's ErrorCode. An IOException
            // from the writer propagates.
            writer.rstStream(streamId, errorCode.toErrorCode());
        }

        public void rstStream(int streamId, StreamErrorCode errorCode) throws IOException {
            // Alias of resetStream.
            resetStream(streamId, errorCode);
        }
    }
}
