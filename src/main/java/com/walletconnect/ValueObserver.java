package com.walletconnect;

/** Receives each value a StateSubject holds. */
public interface ValueObserver<T> {
    void onValue(T value);
}
