/*
 * Implements Listener by casting this to DelegateHolder and forwarding each call to its delegate
 * field, so only instances that are DelegateHolder can call these final methods without a
 * ClassCastException.
 */
package com.walletconnect;

import com.google.common.base.MoreObjects;

/**
 * Forwards every listener call to the delegate held by the subclass.
 */
public abstract class DelegateBase implements Listener {

    @Override
    public final void dispatch(EventStream.Event params) {
        ((DelegateHolder) this).delegate.dispatch(params);
    }

    @Override
    public final void release() {
        ((DelegateHolder) this).delegate.release();
    }

    @Override
    public final void update(Response response) {
        ((DelegateHolder) this).delegate.update(response);
    }

    @Override
    public final String toString() {
        // Guava's helper yields the simple class name followed by {delegate=...}.
        return MoreObjects.toStringHelper(this).add("delegate", ((DelegateHolder) this).delegate).toString();
    }

}
