/*
 * A receiver value bound to a declaration descriptor, which prints itself as "Cxt { descriptor }".
 */
package com.walletconnect;

import kotlin.jvm.internal.Intrinsics;

public final class ContextReceiver extends ReceiverValueBase {
    public final DeclarationDescriptor declarationDescriptor;

    public ContextReceiver(DeclarationDescriptor declarationDescriptor, TypeRef receiverType, ReceiverValue original) {
        // The superclass constructor receives receiverType before it is null-checked below.
        super(receiverType, original);
        // Both arguments are checked before this class's field is set.
        Intrinsics.checkNotNullParameter(declarationDescriptor, "declarationDescriptor");
        Intrinsics.checkNotNullParameter(receiverType, "receiverType");
        this.declarationDescriptor = declarationDescriptor;
    }

    @Override
    public final String toString() {
        // The descriptor is formatted by its own toString, so a descriptor printing "foo" gives
        // "Cxt { foo }".
        return "Cxt { " + this.declarationDescriptor + " }";
    }
}
