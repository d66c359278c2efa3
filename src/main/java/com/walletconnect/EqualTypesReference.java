/*
 * Bound Function2 reference to TypeEqualityChecker.equalTypes. getName, getOwner and getSignature
 * describe the target; the signature is in JVM descriptor form, with two KotlinType parameters and
 * a boolean result. invoke casts both arguments to TypeRef and calls equalTypes on the receiver.
 */
package com.walletconnect;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class EqualTypesReference extends FunctionReferenceBase implements Function2 {
    @Override
    public final String getName() {
        return "equalTypes";
    }

    @Override
    public final KClass getOwner() {
        return Reflection.getOrCreateKotlinClass(TypeEqualityChecker.class);
    }

    @Override
    public final String getSignature() {
        return "equalTypes(Lorg/jetbrains/kotlin/types/KotlinType;Lorg/jetbrains/kotlin/types/KotlinType;)Z";
    }

    public EqualTypesReference(TypeEqualityChecker receiver) {
        super(2, receiver);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TypeRef firstType = (TypeRef) obj;
        TypeRef secondType = (TypeRef) obj2;
        // A null argument throws, reported under the name p0 or p1.
        Intrinsics.checkNotNullParameter(firstType, "p0");
        Intrinsics.checkNotNullParameter(secondType, "p1");
        return ((TypeEqualityChecker) this.receiver).equalTypes(firstType, secondType);
    }
}
