/*
 * Wraps a listener, payload and target into a Runnable so that a later run passes the target and
 * payload to the listener's dispatcher.
 */
package com.walletconnect;

/**
 * 디스패치 동작.
 */
public final class DispatchTask implements Runnable {

    public final EventDispatcher.Listener listener;
    public final Payload payload;
    public final Response target;

    public DispatchTask(EventDispatcher.Listener listener, Payload payload, Response target) {
        this.listener = listener;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        // Fields are final, so every run dispatches the same target and payload.
        listener.dispatcher.dispatch(target, payload);
    }
}
