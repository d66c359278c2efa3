package com.walletconnect;

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;

/**
 * Type constructor that also exposes a source TypeProjection through getSource.
 */
public interface Connectable extends TypeConstructor, TypeMarker {
    TypeProjection getSource();
}
