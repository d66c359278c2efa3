/*
 * Cancels one stream on a MultiplexedConnection: runOnce sends a reset with the CANCEL code for
 * streamId through the connection's writer, then removes that id from the connection's
 * pendingStreamIds. The constructor passes the given name and true to NamedTask, and runOnce
 * always returns -1.
 */
package com.walletconnect;

import java.io.IOException;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CancelStreamTask extends NamedTask {
    public final MultiplexedConnection connection;
    public final int streamId;
    public final List requestHeaders;

    @Override
    public final long runOnce() {
        MultiplexedConnection owner = this.connection;
        ConnectionSettings settings = owner.settings;
        // getClass only forces a NullPointerException when the connection has no settings.
        settings.getClass();
        Intrinsics.checkNotNullParameter(this.requestHeaders, "requestHeaders");
        try {
            // the reset call declares no IOException; this keeps the catch below legal
            if (false) {
                throw (IOException) null;
            }
            this.connection.writer.resetStream(this.streamId, StreamErrorCode.CANCEL);
            // Removal happens under the connection object's own monitor; if the reset throws
            // IOException it is skipped.
            synchronized (this.connection) {
                this.connection.pendingStreamIds.remove(this.streamId);
            }
        } catch (IOException e) {

        }
        return -1L;
    }

    public CancelStreamTask(String responseCallback, MultiplexedConnection connection, int streamId, List requestHeaders) {
        super(responseCallback, true);
        this.connection = connection;
        this.streamId = streamId;
        this.requestHeaders = requestHeaders;
    }
}
