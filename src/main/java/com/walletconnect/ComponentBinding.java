/*
 * Annotation kept at runtime on types that carries one ModuleType subclass; because it is
 * @Inherited, subclasses of an annotated class report it too.
 */
package com.walletconnect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ComponentBinding {
    Class<? extends ModuleType> value();
}
