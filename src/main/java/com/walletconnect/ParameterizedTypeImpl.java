/*
 * An implementation of java.lang.reflect.ParameterizedType built from a raw class, an optional
 * owner type and a list of type arguments. The arguments are stored in an array; equality, hashing
 * and the type name all work from these three values. equals accepts any ParameterizedType, so it
 * can match instances from other implementations.
 */
package com.walletconnect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class ParameterizedTypeImpl implements ParameterizedType, Type {
    public final Class<?> rawType;
    public final Type ownerType;
    public final Type[] typeArguments;

    @Override
    public final String getTypeName() {
        StringBuilder sb2 = new StringBuilder();
        Class<?> cls = this.rawType;
        Type type = this.ownerType;
        if (type != null) {
            // With an owner, the raw class is written by simple name after "$"; a raw class Inner
            // owned by type O gives typeToString(O) + "$Inner".
            sb2.append(TypeNames.typeToString(type));
            sb2.append("$");
            sb2.append(cls.getSimpleName());
        } else {
            sb2.append(TypeNames.typeToString(cls));
        }
        Type[] typeArr = this.typeArguments;
        // With no type arguments, no angle-bracket part is appended.
        if (!(typeArr.length == 0)) {
            // Each argument is converted by TypeToStringFunction; ", " is the separator, "<" and
            // ">" enclose the list, and -1 with "..." is passed as the remaining two settings.
            ArrayJoiner.joinTo(typeArr, sb2, ", ", "<", ">", -1, "...", TypeToStringFunction.instance);
        }
        String sb3 = sb2.toString();
        Intrinsics.checkNotNullExpressionValue(sb3, "StringBuilder().apply(builderAction).toString()");
        return sb3;
    }

    public ParameterizedTypeImpl(Class<?> cls, Type type, ArrayList<Type> arrayList) {
        this.rawType = cls;
        this.ownerType = type;
        // The list's contents are copied into a new array when the object is built.
        this.typeArguments = (Type[]) arrayList.toArray(new Type[0]);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // A null or non-ParameterizedType argument falls through to false.
        if (obj instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) obj;
            if (Intrinsics.areEqual(this.rawType, parameterizedType.getRawType()) && Intrinsics.areEqual(this.ownerType, parameterizedType.getOwnerType()) && Arrays.equals(this.typeArguments, parameterizedType.getActualTypeArguments())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Type[] getActualTypeArguments() {
        return this.typeArguments;
    }

    @Override
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.rawType.hashCode();
        Type type = this.ownerType;
        // The null owner counts as 0; equal raw type, owner and arguments give equal hashes,
        // matching equals.
        return ((type != null ? type.hashCode() : 0) ^ hashCode) ^ Arrays.hashCode(this.typeArguments);
    }

    @Override
    public final String toString() {
        return getTypeName();
    }
}
