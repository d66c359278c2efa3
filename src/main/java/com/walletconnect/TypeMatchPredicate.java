/*
 * Single shared predicate that returns true when the given Node is a TargetNode. A null argument
 * is rejected by the not-null check, and a non-Node argument fails the cast.
 */
package com.walletconnect;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TypeMatchPredicate extends Lambda implements Function1 {
    public static final TypeMatchPredicate INSTANCE = new TypeMatchPredicate();

    public TypeMatchPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Node it = (Node) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return it instanceof TargetNode;
    }
}
