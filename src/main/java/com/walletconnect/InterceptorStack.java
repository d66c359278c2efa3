/*
 * Builds one Interceptor per factory listed in the call options, in list order, and keeps them in
 * an array next to a shutdown flag. When there are no factories, create returns the shared EMPTY
 * stack, so no array or context is allocated.
 */
package com.walletconnect;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the interceptors created for a call.
 */
public final class InterceptorStack {
    public static final InterceptorStack EMPTY = new InterceptorStack(new Interceptor[0]);

    /**
     * Create an InterceptorStack instance or return EMPTY.
     */
    public static InterceptorStack create(CallOptions callOptions,
                                          TransportAttrs transportAttrs,
                                          Response respHandler) {
        List<TransportBase.Factory> factories = callOptions.factories;
        // Because this return comes before the null checks, a null transportAttrs is rejected only
        // when at least one factory is present.
        if (factories.isEmpty()) {
            return EMPTY;
        }
        TransportAttrs transportAttrs1 = TransportAttrs.EMPTY;
        CallOptions callOptions1 = CallOptions.DEFAULT;
        TransportAttrs transportAttrs2 =
            Preconditions.checkNotNull(transportAttrs, "transportAttrs cannot be null");
        CallOptions callOptions2 =
            Preconditions.checkNotNull(callOptions, "callOptions cannot be null");
        // Every factory receives the same CallContext, which is built once from the checked
        // attributes and options.
        TransportBase.CallContext info = new TransportBase.CallContext(transportAttrs2, callOptions2);
        Interceptor[] interceptors = new Interceptor[factories.size()];
        for (int i = 0; i < interceptors.length; i++) {
            // Interceptors keep the index order of the factory list.
            interceptors[i] = factories.get(i).create(info);
        }
        return new InterceptorStack(interceptors);
    }

    public final AtomicBoolean shutdownRequested = new AtomicBoolean(false);
    public final Interceptor[] interceptors;

    @VisibleForTesting
    public InterceptorStack(Interceptor[] interceptors) {
        // The array passed in is stored directly, not copied.
        this.interceptors = interceptors;
    }

    public final void close() {
        for (Interceptor interceptor : interceptors) {
        }
    }
}
