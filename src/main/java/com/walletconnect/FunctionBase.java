package com.walletconnect;

import kotlin.jvm.internal.Lambda;

/** kotlin.jvm.internal.Lambda under the name the copies use. */
public abstract class FunctionBase<R> extends Lambda<R> {
    /**
     * arity is the number of parameters the lambda takes, as Lambda reports it.
     */
    public FunctionBase(int arity) {
        super(arity);
    }
}
