package com.walletconnect;

import kotlin.reflect.KProperty;

/** kotlin.reflect.KProperty under the name the copies use. */
public interface ReflectedCallable<V> extends KProperty<V> {
}
