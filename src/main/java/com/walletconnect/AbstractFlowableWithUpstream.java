package com.walletconnect;

import io.reactivex.Flowable;

/** RxJava's AbstractFlowableWithUpstream (package-private there): a Flowable built on an upstream one. */
public abstract class AbstractFlowableWithUpstream<T, R> extends Flowable<R> {
    /**
     * The Flowable that subclasses subscribe to and transform.
     */
    protected final Flowable<T> source;

    public AbstractFlowableWithUpstream(Flowable<T> source) {
        this.source = source;
    }
}
