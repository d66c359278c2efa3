/*
 * A single shared function object that turns a reflect Type into a string through
 * TypeNames.typeToString, used as the element converter in ParameterizedTypeImpl.getTypeName.
 */
package com.walletconnect;

import java.lang.reflect.Type;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TypeToStringFunction extends FunctionReferenceBase implements Function1 {
    public static final TypeToStringFunction instance = new TypeToStringFunction();

    @Override
    public final Object invoke(Object obj) {
        Type type = (Type) obj;
        Intrinsics.checkNotNullParameter(type, "p0");
        return TypeNames.typeToString(type);
    }

    public TypeToStringFunction() {
        // Describes a one-argument reference to TypeNames.typeToString with its JVM signature.
        super(1, TypeNames.class, "typeToString", "typeToString(Ljava/lang/reflect/Type;)Ljava/lang/String;", 1);
    }
}
