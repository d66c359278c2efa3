/*
 * Runtime-retained boolean annotation for methods, fields or other annotations; it is true when no
 * value is given.
 */
package com.walletconnect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.METHOD, ElementType.FIELD})
public @interface Enabled {
    boolean value() default true;
}
