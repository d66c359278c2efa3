/*
 * Wraps ClassMapper's mapping from a Java Class to its Kotlin class as a one-argument Kotlin
 * function, shared through INSTANCE.
 */
package com.walletconnect;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClassToKotlinClass extends Lambda implements Function1 {
    public static final ClassToKotlinClass INSTANCE = new ClassToKotlinClass();

    public ClassToKotlinClass() {
        super(1);
    }

    @Override
    public final Object invoke(Object cls) {
        // Any argument that is not a Class fails this cast with ClassCastException.
        Class it = (Class) cls;
        return ClassMapper.toKotlinClass(it);
    }
}
