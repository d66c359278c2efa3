/*
 * Binds a dispatcher, a connection listener and an iterator, so that running the action later
 * calls dispatch with the listener and the iterator.
 */
package com.walletconnect;

import java.util.Iterator;

public final class IteratorAction implements Http2Connection.Action {
    public final Http2Connection.Dispatcher action;
    public final Http2Connection.ConnectionListener item;
    public final Iterator iterator;

    public IteratorAction(Http2Connection.Dispatcher action, Http2Connection.ConnectionListener item, Iterator iterator) {
        this.action = action;
        this.item = item;
        this.iterator = iterator;
    }

    @Override
    public final void run() {
        this.action.dispatch(this.item, this.iterator);
    }
}
