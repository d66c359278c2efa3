package com.walletconnect;

/** The same call as ReflectionFactory.property under the other name the Metrix copies use. */
public final class PropertyReflection {
    private PropertyReflection() {
    }

    public static PropertyMetadata wrap(PropertyReference reference) {
        // Returns whatever ReflectionFactory.property gives; nothing is added here.
        return ReflectionFactory.property(reference);
    }
}
