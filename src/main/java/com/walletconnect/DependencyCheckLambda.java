/*
 * Function1 that takes a KotlinTypeRefiner and calls TypeAliasExpansion.create with the captured
 * type constructor and argument list. It discards what that call produces and always returns null.
 */
package com.walletconnect;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DependencyCheckLambda extends LambdaBase implements Function1 {
    public final List<TypeArgument> $dependencies;
    public final TypeConstructor $storageManager;
    public final BuiltIns $builtIns;

    @Override
    public final Object invoke(Object obj) {
        KotlinTypeRefiner kotlinTypeRefiner = (KotlinTypeRefiner) obj;
        Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
        int version = TypeAliasExpansion.VERSION;
        TypeAliasExpansion.create(this.$storageManager, kotlinTypeRefiner, this.$dependencies);
        return null;
    }

    /**
     * The field named $storageManager receives the typeConstructor argument; the storageManager
     * parameter and the flag are not kept.
     */
    public DependencyCheckLambda(List list, BuiltIns builtIns, StorageManager storageManager, TypeConstructor typeConstructor, boolean z) {
        super(1);
        this.$storageManager = typeConstructor;
        this.$dependencies = list;
        this.$builtIns = builtIns;
    }
}
