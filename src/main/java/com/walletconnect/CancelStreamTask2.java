/*
 * Task that cancels one multiplexed stream. It discards the stream's pending bytes from the
 * source, writes a reset frame with the CANCEL code, and then removes the stream id from the
 * connection's active streams. An IOException ends it quietly, and execute returns -1.
 */
package com.walletconnect;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class CancelStreamTask2 extends NamedTask {

    public final MultiplexedConnection connection;
    public final int streamId;
    public final int bytesToSkip;
    public final BufferSource source;


    public CancelStreamTask2(String name, MultiplexedConnection connection, int streamId, BufferSource source, int bytesToSkip, boolean inFinished) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.source = source;
        this.bytesToSkip = bytesToSkip;

    }

    @Override
    public final long execute() {
        try {
            if (false) {
                throw (IOException) null;
            }
            // the pushed data is rejected: discard it and cancel the stream
            this.connection.settings.getClass();
            Intrinsics.checkNotNullParameter(this.source, "source");
            // If skipping or writing throws IOException, the id stays in activeStreams, because
            // removal is the last step.
            this.source.skip(this.bytesToSkip);
            this.connection.frameWriter.rstStream(this.streamId, StreamErrorCode.CANCEL);
            synchronized(this.connection) {
                this.connection.activeStreams.remove(this.streamId);
            }
        } catch (IOException ignored) {

        }

        return -1L;
    }
}
