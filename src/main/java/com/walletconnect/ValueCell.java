package com.walletconnect;

/** A settable {@link ValueHolder}: ObjectHolder's base (ValueHolder itself is an interface). */
public class ValueCell<T> implements ValueHolder<T> {
    /**
     * Public and mutable, so getValue returns whatever was written last.
     */
    public T value;

    @Override
    public T getValue() {
        return value;
    }
}
