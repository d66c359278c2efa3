/*
 * Links HTTP/2 stream lifecycle events to the connection handler's per-stream state. A new
 * stream's state is registered with the handler's monitor under the handler's config. That state
 * is closed with STREAM_CLOSED when the stream closes or becomes half-closed on the local side.
 * writeSettings attaches the handler's settings to the listener through a SettingsWriter bound to
 * that same listener.
 */
package com.walletconnect;

public final class StreamStateListener extends Http2EventAdapter {
    public final Http2ConnectionHandler handler;

    public StreamStateListener(Http2ConnectionHandler http2ConnectionHandler) {
        this.handler = http2ConnectionHandler;
    }

    @Override
    public final void onStreamAdded(Http2Stream http2Stream) {
        this.handler.monitor.add(Http2ConnectionHandler.streamState(this.handler, http2Stream), this.handler.config);
    }

    @Override
    public final void onStreamHalfClosed(Http2Stream http2Stream) {
        // Only a locally half-closed stream is closed here; half-closed on the remote side leaves
        // the state open.
        if (Http2Stream.Http2StreamState.HALF_CLOSED_LOCAL == http2Stream.state()) {
            Http2ConnectionHandler.streamState(this.handler, http2Stream).close(Http2Error.STREAM_CLOSED, null);
        }
    }

    @Override
    public final void onStreamClosed(Http2Stream http2Stream) {
        Http2ConnectionHandler.streamState(this.handler, http2Stream).close(Http2Error.STREAM_CLOSED, null);
    }

    @Override
    public final void writeSettings(Http2Session.ConnectionListener listener) {
        Http2ConnectionHandler http2ConnectionHandler = this.handler;
        // SettingsWriter is an inner class, so it is created through the handler instance.
        listener.attach(http2ConnectionHandler.settings, http2ConnectionHandler.new SettingsWriter(listener));
    }
}
