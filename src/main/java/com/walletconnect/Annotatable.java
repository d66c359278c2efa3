package com.walletconnect;

import java.lang.annotation.Annotation;

/** Something carrying annotations: a class, field or method of an AnnotatedClass. */
public interface Annotatable {
    /**
     * May be an empty array; AnnotatedClass gives one when its class is null.
     */
    Annotation[] getAnnotations();
}
