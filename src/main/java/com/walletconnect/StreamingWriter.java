/*
 * Sits between a transport and an InboundMessageReader, turning transport events into deferred
 * tasks for the consumer side. deframe, request, reset and close each wrap their reader call in a
 * DeferredStream passed to listener.messagesAvailable. The call runs when the consumer first calls
 * next, and next then polls dispatcher.messageQueue. A failing deframe or request is reported
 * through dispatcher.onDeframeFailure and closes the reader, while size limit and decompressor
 * changes reach the reader immediately.
 */
package com.walletconnect;

import com.google.common.base.Preconditions;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class StreamingWriter implements ConnectionListener {
    public final ThreadingDeframerListener dispatcher;
    public final ForwardingDeframerListener listener;
    public final InboundMessageReader stream;

    public StreamingWriter(DeframerListener appListener, DeframerListener transportListener, InboundMessageReader reader) {
        ForwardingDeframerListener forwardingListener = new ForwardingDeframerListener(Preconditions.checkNotNull(appListener, "listener"));
        this.listener = forwardingListener;
        ThreadingDeframerListener threadingListener = new ThreadingDeframerListener(forwardingListener, transportListener);
        this.dispatcher = threadingListener;
        // The reader reports to the threading listener, whose message queue the deferred streams
        // poll.
        reader.listener = threadingListener;
        this.stream = reader;
    }

    @Override
    public final void deframe(ResponsePayload responsePayload) {
        final AbstractResponsePayload payload = (AbstractResponsePayload) responsePayload;
        // The stream is also Closeable: closing it closes the payload through MessageCloser,
        // independent of whether the deframe task has run.
        this.listener.messagesAvailable(new CloseableStream(new Runnable() {
            @Override
            public void run() {
                try {
                    StreamingWriter.this.stream.deframe((ResponsePayload) payload);
                } catch (Throwable th) {
                    StreamingWriter.this.dispatcher.onDeframeFailure(th);
                    StreamingWriter.this.stream.close();
                }
            }
        }, new MessageCloser(payload)));
    }

    @Override
    public final void request(final int i) {
        this.listener.messagesAvailable(new DeferredStream(new Runnable() {
            @Override
            public void run() {
                // A request arriving after the reader has closed is dropped without error.
                if (!StreamingWriter.this.stream.isClosed()) {
                    try {
                        StreamingWriter.this.stream.request(i);
                    } catch (Throwable th) {
                        StreamingWriter.this.dispatcher.onDeframeFailure(th);
                        StreamingWriter.this.stream.close();
                    }
                }
            }
        }));
    }

    @Override
    public final void onCodeReceived(int i) {
        // Applied at once on the calling thread, not queued like deframe or request.
        this.stream.maxInboundMessageSize = i;
    }

    @Override
    public final void onRequest(InputStreamProvider inputStreamProvider) {
        this.stream.setDecompressor(inputStreamProvider);
    }

    @Override
    public final void onReset() {
        this.listener.messagesAvailable(new DeferredStream(new Runnable() {
            @Override
            public void run() {
                StreamingWriter.this.stream.closeWhenComplete();
            }
        }));
    }

    @Override
    public final void close() {
        // stopDelivery is set immediately, while the close itself waits until the consumer calls
        // next.
        this.stream.stopDelivery = true;
        this.listener.messagesAvailable(new DeferredStream(new Runnable() {
            @Override
            public void run() {
                StreamingWriter.this.stream.close();
            }
        }));
    }

    // Runs its action once on first use, then hands out the queued messages.
    public class DeferredStream implements Request.Event {
        public final Runnable action;
        /**
         * Guards the action so that repeated next calls run it only on the first.
         */
        public boolean consumed = false;

        public DeferredStream(Runnable runnable) {
            this.action = runnable;
        }

        @Override
        public final InputStream next() {
            if (!this.consumed) {
                this.action.run();
                this.consumed = true;
            }
            return (InputStream) StreamingWriter.this.dispatcher.messageQueue.poll();
        }
    }

    public final class CloseableStream extends DeferredStream implements Closeable {
        public final Closeable closer;

        public CloseableStream(Runnable runnable, MessageCloser messageCloser) {
            super(runnable);
            this.closer = messageCloser;
        }

        @Override
        public final void close() throws IOException {
            this.closer.close();
        }
    }
}
