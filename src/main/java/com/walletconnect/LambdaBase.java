package com.walletconnect;

import kotlin.jvm.internal.Lambda;

/** kotlin.jvm.internal.Lambda under the name the copies use. */
public abstract class LambdaBase<R> extends Lambda<R> {
    /**
     * arity is the number of parameters this lambda's invoke takes.
     */
    public LambdaBase(int arity) {
        super(arity);
    }
}
