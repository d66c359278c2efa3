/*
 * Describes a callable function: whether it suspends, its dispatch and extension receivers, its
 * type parameters and return type, and a copy made under a type substitution.
 */
package com.walletconnect;

import java.util.List;

public interface FunctionDescriptor extends CallableMember {
    boolean isSuspend();

    ClassDescriptor getDispatchReceiverParameter();

    ReceiverParameter getExtensionReceiverParameter();

    FunctionDescriptor substitute(TypeSubstitution substitution);

    @Override
    ChangeEvent getReturnType();

    @Override
    List<TypeParameter> getTypeParameters();
}
