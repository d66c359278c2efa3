package com.walletconnect;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.lifecycle.RetainedLifecycle;

/** Hilt's RetainedLifecycleImpl under its shrunk name, handing on to it: {@code a()} is dispatchOnCleared(). */
public final class yt3 implements g6 {
    public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    @Override
    public void addOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
        // Adding and removing both pass unchanged to the inner lifecycle.
        lifecycle.addOnClearedListener(listener);
    }

    @Override
    public void removeOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
        lifecycle.removeOnClearedListener(listener);
    }

    public void a() {
        // Tells every registered listener that the retained scope is cleared; call it once, when
        // the owner goes away.
        lifecycle.dispatchOnCleared();
    }
}
