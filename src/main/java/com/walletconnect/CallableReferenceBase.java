/*
 * Abstract base that passes container, owner, name, signature and flags up to MemberReference and
 * adds the ReflectedCallable contract.
 */
package com.walletconnect;

public abstract class CallableReferenceBase extends MemberReference implements ReflectedCallable {
    public CallableReferenceBase(Object container, Class owner, String name, String signature, int flags) {
        super(container, owner, name, signature, flags);
    }
}
