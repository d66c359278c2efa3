/*
 * A property reference that can also be set. It exposes a handler that is both a setter and a
 * two-argument function, plus setValue taking the receiver and new value.
 */
package com.walletconnect;

import kotlin.jvm.functions.Function2;

public interface ObservableProperty<T, V> extends PropertyReference<T, V>, MutablePropertyReference<V> {
    interface ObservablePropertyHandler<T, V> extends MutablePropertyReference.Setter<V>, Function2<T, V, Unit> {
    }

    ObservablePropertyHandler<T, V> getHandler();

    void setValue(T thisRef, V value);
}
