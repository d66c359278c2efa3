package com.walletconnect;

/** Calls a method on a target with the given arguments (CallbackTask). */
public interface Invoker {
    /**
     * args follows the target's parameter order. The result comes back untyped.
     */
    Object invoke(Object target, Object[] args);
}
