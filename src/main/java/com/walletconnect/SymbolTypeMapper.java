/*
 * Singleton one-argument function that maps a parameter element's type through
 * TypeMappings.mapType.
 */
package com.walletconnect;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SymbolTypeMapper extends Lambda implements Function1 {
    public static final SymbolTypeMapper INSTANCE;

    public SymbolTypeMapper()
    {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // Any argument other than a ParameterElement throws ClassCastException.
        TypedElement it = (ParameterElement) o;
        ElementType type = it.getType();
        // A null type throws with a message naming it.type.
        Intrinsics.checkNotNullExpressionValue(type, "it.type");
        return TypeMappings.mapType(type);
    }

    static {
        INSTANCE = new SymbolTypeMapper();
    }
}
