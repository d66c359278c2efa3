/*
 * Base for RPC calls whose subclasses supply delegate(). cancel, halfClose and request are passed
 * straight to that delegate, and toString shows it. Only cancel can be overridden.
 */
package com.walletconnect;

import com.google.common.base.MoreObjects;

public abstract class ForwardingClientCall<ReqT, RespT> extends RpcCall<ReqT, RespT> {
    public abstract RpcCall<?, ?> delegate();

    @Override
    public void cancel(String message, Throwable cause) {
        delegate().cancel(message, cause);
    }

    @Override
    public final void halfClose() {
        delegate().halfClose();
    }

    @Override
    public final void request(int numMessages) {
        delegate().request(numMessages);
    }

    @Override
    public final String toString() {
        return MoreObjects.toStringHelper(this).add("delegate", delegate()).toString();
    }
}
