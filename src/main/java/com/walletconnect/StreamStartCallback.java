/*
 * Completion handler for the write that creates an HTTP/2 stream. On success it binds the new
 * stream to its StreamState and completes the listener. On failure it fails the listener, and a
 * GOAWAY on a buffered stream is first turned into an UNAVAILABLE status.
 */
package com.walletconnect;

import com.google.common.base.Preconditions;

public final class StreamStartCallback implements ResourceCloser {
  public final Http2Transport transport;
  public final int streamId;
  public final Http2ClientStream.StreamState streamState;
  public final boolean flushAfterSet;
  public final ChannelPromise listener;

  public StreamStartCallback(
      Http2Transport transport,
      int streamId,
      Http2ClientStream.StreamState streamState,
      boolean flushAfterSet,
      ChannelPromise listener) {
    this.transport = transport;
    this.streamId = streamId;
    this.streamState = streamState;
    this.flushAfterSet = flushAfterSet;
    this.listener = listener;
  }

  @Override
  public final void onComplete(ResultHandle future) {
    ChannelResult writeFuture = (ChannelResult) future;

    if (writeFuture.isSuccess()) {
      Http2Stream http2Stream = transport.connection().stream(streamId);
      // If no stream is found for the id, the state is not bound, but the listener still succeeds.
      if (http2Stream != null) {
        // Each tracer is only checked for null here.
        for (FieldElement tracer : streamState.traceContext.tracers) {
          ((OutboundTracer) tracer).getClass();
        }
        http2Stream.setProperty(transport.streamKey, streamState);
        if (flushAfterSet) {
          transport.inUseState.update(http2Stream, true);
        }
        Preconditions.checkNotNull(http2Stream, "http2Stream");
        // http2Stream may be set only once. A second bind throws IllegalStateException before
        // onStreamAllocated and the started report run.
        Preconditions.checkState(streamState.http2Stream == null, "Can only set http2Stream once");
        streamState.http2Stream = http2Stream;
        streamState.onStreamAllocated();
        streamState.owner.tracer.reportStreamStarted();
      }
      listener.setSuccess();
    } else {
      Throwable t = writeFuture.cause();
      // A GOAWAY cause is reported to the stream as REFUSED. It is then replaced with the status
      // exception, so the listener receives the status rather than the raw GOAWAY.
      if (t instanceof BufferingEncoder.GoAwayException) {
        BufferingEncoder.GoAwayException e = (BufferingEncoder.GoAwayException) t;
        CallStatus status =
            Http2Transport.statusFromError(
                CallStatus.Code.UNAVAILABLE, "GOAWAY closed buffered stream", e.errorCode, e.debugData);
        streamState.reportStatus(status, Listener.Progress.REFUSED, true, new Response());
        t = status.asException();
      }
      listener.setFailure(t);
    }
  }
}
