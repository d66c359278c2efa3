package com.walletconnect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the TargetValidator that checks the annotation it marks (JUnit's ValidateWith). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
@Inherited
public @interface ValidatedBy {
    /**
     * Read at runtime, so the RUNTIME retention has to stay.
     */
    Class<? extends TargetValidator> value();
}
