package com.walletconnect;

import kotlin.reflect.jvm.internal.impl.name.Name;

/** The argument name of Java's @Deprecated message, as kotlin-reflect's JavaAnnotationMapper names it. */
public final class AnnotationNames {
    /**
     * A single shared instance, built when the class loads.
     */
    public static final Name DEPRECATED_MESSAGE = Name.identifier("message");

    private AnnotationNames() {
    }
}
