package com.walletconnect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The members of kotlin.coroutines.jvm.internal.DebugMetadata under its shrunk name kg0 (see SuspendDebugMetadata). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface kg0 {
    /**
     * Every member has a default, so an annotation that sets none still reads without error;
     * arrays default to empty.
     */
    int v() default 1;

    String f() default "";

    int[] l() default {};

    String[] s() default {};

    String[] n() default {};

    String m() default "";

    String c() default "";
}
