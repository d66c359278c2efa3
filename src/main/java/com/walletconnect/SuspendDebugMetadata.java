package com.walletconnect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The members of kotlin.coroutines.jvm.internal.DebugMetadata (an annotation, which Java cannot extend) under the
 * name the copies use; it only records where a continuation comes from.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SuspendDebugMetadata {
    /**
     * Every member has a default, so the annotation may be written with none given.
     */
    int v() default 1;

    String f() default "";

    int[] l() default {};

    String[] s() default {};

    String[] n() default {};

    String m() default "";

    String c() default "";
}
