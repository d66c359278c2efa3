package com.walletconnect;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** AndroidX's DefaultLifecycleObserver under its shrunk method names. */
public interface nk0 extends DefaultLifecycleObserver {
    /**
     * Each AndroidX callback forwards to one method: b create, c start, e resume, f pause, g stop,
     * h destroy. None has a default, so every implementer must supply all six.
     */
    void b(LifecycleOwner owner);

    void c(LifecycleOwner owner);

    void e(LifecycleOwner owner);

    void f(LifecycleOwner owner);

    void g(LifecycleOwner owner);

    void h(LifecycleOwner owner);

    @Override
    default void onCreate(@NonNull LifecycleOwner owner) {
        b(owner);
    }

    @Override
    default void onStart(@NonNull LifecycleOwner owner) {
        c(owner);
    }

    @Override
    default void onResume(@NonNull LifecycleOwner owner) {
        e(owner);
    }

    @Override
    default void onPause(@NonNull LifecycleOwner owner) {
        f(owner);
    }

    @Override
    default void onStop(@NonNull LifecycleOwner owner) {
        g(owner);
    }

    @Override
    default void onDestroy(@NonNull LifecycleOwner owner) {
        h(owner);
    }
}
