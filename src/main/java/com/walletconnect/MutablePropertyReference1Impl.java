package com.walletconnect;

/** kotlin's MutablePropertyReference1Impl, built from (owner class, name, getter signature) as the copies call it. */
public class MutablePropertyReference1Impl extends kotlin.jvm.internal.MutablePropertyReference1Impl {
    public MutablePropertyReference1Impl(Class<?> owner, String name, String signature) {
        // The flags argument is always 0.
        super(owner, name, signature, 0);
    }
}
