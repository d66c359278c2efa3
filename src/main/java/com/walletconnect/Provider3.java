package com.walletconnect;

/** Dagger's Provider as the app's components declare their providers. */
public interface Provider3<T> extends dagger.internal.Provider<T> {
    @Override
    T get();
}
