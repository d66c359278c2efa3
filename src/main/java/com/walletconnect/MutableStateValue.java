package com.walletconnect;

/**
 * A value of the Metrix SDK that is set later (its activity, session and event states); the flags
 * argument of the shrunk constructor selects no behaviour here.
 */
public final class MutableStateValue<T> {
    /**
     * Null until f() or a direct write sets it.
     */
    public T value;

    public MutableStateValue() {
    }

    /**
     * flags is ignored, so this behaves like the no-argument constructor.
     */
    public MutableStateValue(int flags) {
    }

    /** Sets the value (the shrunk setter the session tracker calls). */
    public void f(T value) {
        this.value = value;
    }
}
