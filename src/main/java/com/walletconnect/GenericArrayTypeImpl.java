/*
 * Reflection array type whose component can be any Type, such as a parameterized type. It is named
 * by the component's type name plus [].
 */
package com.walletconnect;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import kotlin.jvm.internal.Intrinsics;

public final class GenericArrayTypeImpl implements GenericArrayType, Type {
    public final Type elementType;

    public GenericArrayTypeImpl(Type elementType) {
        Intrinsics.checkParameterIsNotNull(elementType, "elementType");
        this.elementType = elementType;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality accepts any GenericArrayType implementation, not only this class, and compares
        // just the component types.
        if (other instanceof GenericArrayType) {
            Type otherComponentType = ((GenericArrayType) other).getGenericComponentType();
            if (Intrinsics.areEqual(this.elementType, otherComponentType)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final Type getGenericComponentType() {
        return this.elementType;
    }

    @Override
    public final String getTypeName() {
        return TypeNames.typeName(this.elementType) + "[]";
    }

    @Override
    public final int hashCode() {
        // Hashing the element type keeps equal instances of this class at equal hash codes.
        return this.elementType.hashCode();
    }

    @Override
    public final String toString() {
        return getTypeName();
    }
}
