/*
 * Adapts a response payload to Closeable, so closing this object closes the payload it was built
 * with.
 */
package com.walletconnect;

import java.io.Closeable;

public final class MessageCloser implements Closeable {
    public final ResponsePayload disposer;

    public MessageCloser(AbstractResponsePayload responsePayload) {
        this.disposer = responsePayload;
    }

    @Override
    public final void close() {
        this.disposer.close();
    }
}
