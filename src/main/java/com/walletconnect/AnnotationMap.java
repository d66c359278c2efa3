package com.walletconnect;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

/** Jackson's AnnotationMap: the annotations of one element, by annotation type. */
public final class AnnotationMap {
    public final Map<Class<?>, Annotation> annotations = new HashMap<>();

    public void add(Annotation annotation) {
        // Keyed by annotationType(), so a second annotation of the same type replaces the first.
        annotations.put(annotation.annotationType(), annotation);
    }

    public Annotation get(Class<?> annotationClass) {
        return annotations.get(annotationClass);
    }

    public boolean contains(Class<?> annotationClass) {
        return annotations.containsKey(annotationClass);
    }

    public boolean containsAny(Class<? extends Annotation>[] annotationClasses) {
        // Gives false for an empty array and stops at the first type found.
        for (Class<? extends Annotation> annotationClass : annotationClasses) {
            if (annotations.containsKey(annotationClass)) {
                return true;
            }
        }
        return false;
    }
}
