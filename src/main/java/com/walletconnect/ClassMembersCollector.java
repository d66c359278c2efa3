/*
 * Function that turns a BinaryClass into ClassDataLoader storage. It visits the class's members
 * with a MemberVisitor that fills two fresh maps.
 */
package com.walletconnect;

import java.util.HashMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClassMembersCollector extends LambdaBase implements Function1 {
    public final ClassDataLoader<Object, Object> loader;

    public ClassMembersCollector(ClassDataLoader<Object, Object> loader) {
        super(1);
        this.loader = loader;
    }

    @Override
    public final Object invoke(Object obj) {
        BinaryClass binaryClass = (BinaryClass) obj;
        Intrinsics.checkNotNullParameter(binaryClass, "kotlinClass");
        ClassDataLoader<Object, Object> loader = this.loader;
        // getClass() throws NullPointerException if loader is null.
        loader.getClass();
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        // The third map is never handed to the visitor, so it reaches Storage empty.
        HashMap hashMap3 = new HashMap();
        binaryClass.visitMembers(new MemberVisitor(loader, hashMap, binaryClass, hashMap2));
        return new ClassDataLoader.Storage<>(hashMap, hashMap2, hashMap3);
    }
}
