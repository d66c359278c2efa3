package com.walletconnect;

import kotlin.reflect.KProperty;

/** kotlin.reflect.KProperty under the name the delegate copies use. */
public interface PropertyRef<V> extends KProperty<V> {
}
