package com.walletconnect;

/**
 * kotlin.jvm.internal.ReflectionFactory's property1 as the shrunk copies call it: without kotlin-reflect
 * a property reference stands for itself.
 */
public final class ReflectionFactory {
    private ReflectionFactory() {
    }

    /**
     * Returns the reference itself; nothing is resolved or wrapped.
     */
    public static PropertyMetadata property(PropertyReference reference) {
        return reference;
    }
}
