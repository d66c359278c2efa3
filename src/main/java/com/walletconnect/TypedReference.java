package com.walletconnect;

/**
 * A Metrix event stream that is also set from outside (ReadyGate's readiness flag): set(value)
 * sends the value to the subscribers of the EventSource.
 */
public abstract class TypedReference<T> extends EventSource<T> {
    public void set(T value) {
        // Each value goes straight to the subject, reaching whoever is subscribed at that moment.
        subject.onNext(value);
    }
}
