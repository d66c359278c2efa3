package com.walletconnect;

/** kotlin.jvm.internal.Ref.ObjectRef under its shrunk name rn3: a value a lambda captures and may change ([c]). */
public final class rn3<T> {
    /**
     * Null until the lambda or its caller assigns it, so readers must handle null.
     */
    public T c;
}
