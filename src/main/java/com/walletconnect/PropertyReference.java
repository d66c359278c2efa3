package com.walletconnect;

import kotlin.jvm.internal.PropertyReference1Impl;

/** kotlin's PropertyReference1Impl, built from (owner class, name, getter signature) as the copies call it. */
public class PropertyReference extends PropertyReference1Impl implements PropertyMetadata {
    public PropertyReference(Class<?> owner, String name, String signature) {
        // The flags argument is always 0 for references built here.
        super(owner, name, signature, 0);
    }
}
