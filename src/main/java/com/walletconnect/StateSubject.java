package com.walletconnect;

import io.reactivex.subjects.BehaviorSubject;

/** Holds the latest value and hands it on to observers, through RxJava's BehaviorSubject. */
public final class StateSubject {
    public final int flags;
    /**
     * Replays the latest value to each new subscriber, then passes on later ones.
     */
    public final BehaviorSubject<Object> subject = BehaviorSubject.create();

    public StateSubject(int flags) {
        this.flags = flags;
    }

    public void onNext(Object value) {
        subject.onNext(value);
    }

    @SuppressWarnings("unchecked")
    public <T> void subscribe(ValueObserver<? super T> observer) {
        // The unchecked cast fails only where the observer uses a value of another type.
        subject.subscribe(value -> observer.onValue((T) value));
    }
}
