package com.walletconnect;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** kotlin.jvm.internal.FunctionReferenceImpl (bound to a receiver) under the name the copies use. */
public abstract class BoundFunctionReference extends FunctionReferenceImpl {
    public BoundFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        // All arguments pass unchanged to FunctionReferenceImpl; receiver is the bound instance.
        super(arity, receiver, owner, name, signature, flags);
    }
}
