/*
 * Wraps a subscriber so that no events reach it after an error, and routes failures during
 * delivery through hook handlers. onNext forwards only until the observer is terminated. onError
 * terminates once, forwards the error, then unsubscribes. Exceptions from the downstream or from
 * unsubscribe are combined with the original error before being rethrown.
 */
package com.walletconnect;

import java.util.Arrays;

public final class SafeObserver<T> extends Subscriber<T> {
    public final Subscriber<? super T> downstream;
    /**
     * Set only in onError; once it is true, later onNext and onError calls do nothing.
     */
    public boolean terminated;

    public SafeObserver(CallbackSubscriber subscriber) {
        super(subscriber, true);
        downstream = subscriber;
    }

    @Override
    public final void onNext(T obj) {
        try {
            if (!terminated) {
                downstream.onNext(obj);
            }
        } catch (Throwable th) {
            ListUtil.throwOrReport(th, this);
        }
    }

    @Override
    public final void onError(Throwable th) {
        ListUtil.throwIfFatal(th);
        if (!terminated) {
            terminated = true;
            RxJavaPlugins.INSTANCE.getErrorHandler().getClass();
            try {
                downstream.onError(th);
            } catch (OnErrorNotImplementedException e) {
                try {
                    unsubscribe();
                } catch (Throwable th2) {
                    RxJavaHooks.onError(th2);
                    throw new OnErrorNotImplementedException(new CompositeException(Arrays.asList(new Throwable[]{th, th2})));
                }
                throw e;
            } catch (Throwable th3) {
                RxJavaHooks.onError(th3);
                try {
                    unsubscribe();
                } catch (Throwable th4) {
                    RxJavaHooks.onError(th4);
                    throw new OnErrorFailedException("Error occurred when trying to propagate error to Observer.onError and during unsubscription.", new CompositeException(Arrays.asList(new Throwable[]{th, th3, th4})));
                }
                throw new OnErrorFailedException("Error occurred when trying to propagate error to Observer.onError", new CompositeException(Arrays.asList(new Throwable[]{th, th3})));
            }
            try {
                unsubscribe();
            } catch (Throwable th5) {
                RxJavaHooks.onError(th5);
                throw new OnErrorFailedException(th5);
            }
        }
    }
}
