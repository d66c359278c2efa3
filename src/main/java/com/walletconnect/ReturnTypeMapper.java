/*
 * Singleton one-argument function that maps a function member to its return type; the cast throws
 * ClassCastException for other values, and a null return type throws.
 */
package com.walletconnect;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReturnTypeMapper extends LambdaBase implements Function1 {
    public static final ReturnTypeMapper INSTANCE = new ReturnTypeMapper();

    @Override
    public final Object invoke(Object value) {
        CallableMember member = (FunctionMember) value;
        Intrinsics.checkNotNullParameter(member, "it");
        TypeRef returnType = member.getReturnType();
        Intrinsics.checkNotNull(returnType);
        return returnType;
    }


    public ReturnTypeMapper() {
        super(1);
    }
}
