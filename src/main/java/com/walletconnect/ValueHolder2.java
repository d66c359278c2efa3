package com.walletconnect;

/** A constant value, the base of AbstractValueHolder. */
public abstract class ValueHolder2<T> {
    /**
     * Fixed at construction; null is kept and returned as is.
     */
    private final T value;

    public ValueHolder2(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
