package com.walletconnect;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** kotlin.jvm.internal.Reflection's getOrCreateKotlinClass under the name the copies use. */
public final class TypeRefs {
    private TypeRefs() {
    }

    public static KClass of(Class javaClass) {
        // Gives the Kotlin KClass for a Java class, for kotlin.reflect calls.
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
