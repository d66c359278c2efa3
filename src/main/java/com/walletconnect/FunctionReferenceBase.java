package com.walletconnect;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReference;

/** kotlin.jvm.internal.FunctionReference (with FunctionReferenceImpl's constructor) under the name the copies use. */
public abstract class FunctionReferenceBase extends FunctionReference {
    /**
     * Bound reference: the receiver is captured and used on every call.
     */
    public FunctionReferenceBase(int arity, Object receiver) {
        super(arity, receiver);
    }

    /**
     * Unbound reference: NO_RECEIVER marks that no receiver is captured.
     */
    public FunctionReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        super(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }
}
