package com.walletconnect;

import java.lang.annotation.Annotation;

/** Jackson's Annotated: a class, member or parameter with the annotations found on it. */
public abstract class Annotated {
    public abstract <A extends Annotation> A getAnnotation(Class<A> annotationClass);

    public abstract boolean hasAnnotations(Class<? extends Annotation>[] annotationClasses);

    /**
     * The annotation lookups above are left to each subclass to resolve.
     */
    public abstract String getName();
}
