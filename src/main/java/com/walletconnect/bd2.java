package com.walletconnect;

import kotlin.jvm.internal.Lambda;

/** kotlin.jvm.internal.Lambda under its shrunk name bd2. */
public abstract class bd2<R> extends Lambda<R> {
    public bd2(int arity) {
        // arity is the number of parameters the lambda's invoke takes.
        super(arity);
    }
}
