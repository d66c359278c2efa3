/*
 * Callable reference bound to a MethodSearcher receiver. invoke forwards a Name to
 * MethodSearcher.accessSearchMethodsByNameWithoutBuiltinMagic, and getName, getOwner and
 * getSignature describe the referenced function for Kotlin reflection.
 */
package com.walletconnect;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MethodSearchReference extends FunctionReference implements Function1 {
    public MethodSearchReference(Object obj) {
        super(1, obj);
    }

    @Override
    public final Object invoke(Object name) {
        Name name2 = (Name) name;
        // A null name throws here, reported as parameter p0, before the search is reached.
        Intrinsics.checkNotNullParameter(name2, "p0");
        // receiver is the object given to the constructor; anything other than a MethodSearcher
        // fails this cast.
        return MethodSearcher.accessSearchMethodsByNameWithoutBuiltinMagic((MethodSearcher) this.receiver, name2);
    }

    @Override
    public final String getName() {
        return "searchMethodsByNameWithoutBuiltinMagic";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MethodSearcher.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor form: takes one Name and returns a Collection.
        return "searchMethodsByNameWithoutBuiltinMagic(Lorg/jetbrains/kotlin/name/Name;)Ljava/util/Collection;";
    }
}
