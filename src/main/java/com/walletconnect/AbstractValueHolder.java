/*
 * Abstract generic base that passes its value unchanged to ValueHolder2.
 */
package com.walletconnect;

public abstract class AbstractValueHolder<T> extends ValueHolder2<T> {
    public AbstractValueHolder(T v) {
        super(v);
    }
}
