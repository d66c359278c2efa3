package com.walletconnect;

import kotlin.reflect.KProperty;

/** kotlin.reflect.KProperty under the name the Metrix copies' delegated-property tables use. */
public interface PropertyMetadata<V> extends KProperty<V> {
}
