/*
 * A member scope with no dispatch receiver, which adds no extra properties and resolves each
 * method signature directly from the arguments it is given.
 */
package com.walletconnect;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class FunctionDescriptorBase extends JavaMemberScope {
    public FunctionDescriptorBase(final ResolverContext context) {
        // The second superclass argument is passed as null.
        super(context, null);
    }

    @Override // com.walletconnect.JavaMemberScope
    public final ReceiverParameter getDispatchReceiver() {
        return null;
    }

    @Override // com.walletconnect.JavaMemberScope
    public void addExtraProperties(ArrayList arrayList, NameToken nameToken) {
        // Only the name is checked; the list is left unchanged.
        Intrinsics.checkNotNullParameter(nameToken, "name");
    }

    @Override // com.walletconnect.JavaMemberScope
    public final JavaMemberScope.MethodSignature resolveMethodSignature(JavaMethod method, ArrayList arrayList, TypeRef returnType, List list) {
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(list, "valueParameters");
        // The value parameters, the list argument and the return type go into the signature as
        // given, with EmptyResult.INSTANCE in the third slot.
        return new JavaMemberScope.MethodSignature(list, arrayList, EmptyResult.INSTANCE, returnType);
    }
}
