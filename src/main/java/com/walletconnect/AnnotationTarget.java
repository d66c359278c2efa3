/*
 * Abstract base for an element that can carry annotations. Subclasses answer annotation queries
 * and expose the element's name, raw class, ResponseEntity type token and underlying
 * AnnotatedElement.
 */
package com.walletconnect;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;

/** An element that may have annotations attached to it. */
public abstract class AnnotationTarget {
    public abstract boolean matchesAnnotations(Class<? extends Annotation>[] annotations);

    public abstract <A extends Annotation> A getAnnotation(Class<A> annotationType);

    public abstract String getName();

    public abstract Class<?> getRawType();

    public abstract ResponseEntity getTypeToken();

    public abstract AnnotatedElement getAnnotatedElement();


    /**
     * equals, hashCode and toString are redeclared abstract, so every concrete subclass must
     * supply its own value-based versions.
     */
    @Override
    public abstract boolean equals(Object o);

    @Override
    public abstract int hashCode();

    @Override
    public abstract String toString();

}
