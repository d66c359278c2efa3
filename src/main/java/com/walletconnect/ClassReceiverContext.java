/*
 * Receiver value for a class: it holds the class descriptor and passes the receiver type to the
 * superclass, both must be non-null, and toString prints the type followed by the descriptor in
 * braces.
 */
package com.walletconnect;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class ClassReceiverContext extends AbstractReceiverValue {
    public final ClassDescriptor classDescriptor;

    public ClassReceiverContext(ClassDescriptor classDescriptor, KotlinType receiverType) {
        // The null checks run only after the superclass constructor has already taken the type.
        super(receiverType, null);
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        Intrinsics.checkNotNullParameter(receiverType, "receiverType");
        this.classDescriptor = classDescriptor;
    }

    @Override
    public final String toString() {
        return getType() + ": Ctx { " + this.classDescriptor + " }";
    }
}
