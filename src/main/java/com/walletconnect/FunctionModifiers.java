/*
 * Adds external, infix, inline and operator flag queries to a function descriptor that is also a
 * result handler, and redeclares isSuspend.
 */
package com.walletconnect;

public interface FunctionModifiers<R>
        extends FunctionDescriptor2<R>, ResultHandler<R> {

    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();

}
