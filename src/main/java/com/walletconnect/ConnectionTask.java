package com.walletconnect;

/** A connection task as DeferredNotifier uses it: its dispatcher tells a callback whether to notify. */
public abstract class ConnectionTask {
    /**
     * Null until assigned from outside.
     */
    public Dispatcher dispatcher;

    public interface Dispatcher {
        /**
         * notify says whether the callback is to be notified.
         */
        void dispatch(ConnectionCallback callback, boolean notify);
    }
}
