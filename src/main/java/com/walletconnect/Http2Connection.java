package com.walletconnect;

import java.util.Iterator;

/** The connection types IteratorAction names: a queued action, the dispatcher it calls, and the listener it passes. */
public final class Http2Connection {
    private Http2Connection() {
    }

    public interface Action extends Runnable {
    }

    public interface Dispatcher {
        /**
         * items is untyped. The dispatcher alone decides what each element is.
         */
        void dispatch(ConnectionListener listener, Iterator<?> items);
    }

    public interface ConnectionListener {
    }
}
