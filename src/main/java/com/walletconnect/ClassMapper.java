package com.walletconnect;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** kotlin.jvm.JvmClassMappingKt under the name the copies use. */
public final class ClassMapper {
    private ClassMapper() {
    }

    /**
     * Returns the Kotlin KClass view of the Java class.
     */
    public static <T> KClass<T> toKotlinClass(Class<T> jClass) {
        return JvmClassMappingKt.getKotlinClass(jClass);
    }
}
