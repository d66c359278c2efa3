package com.walletconnect;

import dagger.internal.DoubleCheck;

/** Dagger's DoubleCheck: a scoped provider that builds its value once. */
public final class CachedProvider {
    private CachedProvider() {
    }

    public static <T> Provider3<T> wrap(Provider3<T> provider) {
        // The inner provider runs at most once; later get() calls return that first value.
        dagger.internal.Provider<T> once = DoubleCheck.provider((dagger.internal.Provider<T>) provider);
        return once::get;
    }
}
