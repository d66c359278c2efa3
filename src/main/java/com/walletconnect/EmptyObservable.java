/*
 * Shared Observable that emits no items and completes as soon as it is subscribed.
 */
package com.walletconnect;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.fuseable.ScalarCallable;

public final class EmptyObservable extends Observable<Object> implements ScalarCallable<Object> {
    public static final EmptyObservable INSTANCE = new EmptyObservable();

    @Override
    public final Object call() {
        // RxJava treats a null from a ScalarCallable as an empty source, which lets operators
        // short-circuit it.
        return null;
    }

    @Override
    public final void subscribeActual(Observer<? super Object> observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onComplete();
    }
}
