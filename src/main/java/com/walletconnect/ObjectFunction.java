package com.walletconnect;

/** A function from one object to another (the shape of the R8-merged lambdas that take one argument). */
public interface ObjectFunction {
    /**
     * Both argument and result are untyped, so callers cast them themselves.
     */
    Object apply(Object arg);
}
