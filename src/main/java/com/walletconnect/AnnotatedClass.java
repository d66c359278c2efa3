package com.walletconnect;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * A class with its annotated fields and methods, each list keyed by annotation type (JUnit's
 * TestClass, as AnnotationValidationRunner reads it).
 */
public class AnnotatedClass implements Annotatable {
    /** Methods in name order. */
    public static final Comparator<PropertyTarget> MEMBER_ORDER = Comparator.comparing(PropertyTarget::getName);

    public final Class<?> clazz;
    /**
     * Keyed by annotation type in insertion order; one member can sit under several keys.
     */
    public final Map<Class<? extends Annotation>, List<FieldTarget>> fields = new LinkedHashMap<>();
    public final Map<Class<? extends Annotation>, List<PropertyTarget>> properties = new LinkedHashMap<>();

    public AnnotatedClass(Class<?> clazz) {
        this.clazz = clazz;
    }

    /** Every member of the map's lists, each once, in first-seen order. */
    public static <T> List<T> valuesOf(Map<?, List<T>> map) {
        // The set drops a member listed under two annotation types, keeps first-seen order, and
        // compares members by equals.
        LinkedHashSet<T> values = new LinkedHashSet<>();
        for (List<T> members : map.values()) {
            values.addAll(members);
        }
        return new ArrayList<>(values);
    }

    @Override
    public Annotation[] getAnnotations() {
        // A null class reads as having no annotations instead of throwing.
        return clazz == null ? new Annotation[0] : clazz.getAnnotations();
    }
}
