package com.walletconnect;

import kotlin.jvm.internal.PropertyReference;

/** kotlin.jvm.internal.PropertyReference under the name the copies use. */
public abstract class MemberReference extends PropertyReference {
    public MemberReference(Object receiver, Class owner, String name, String signature, int flags) {
        // All five arguments go straight to PropertyReference. Nothing here reads the flags.
        super(receiver, owner, name, signature, flags);
    }
}
