package com.walletconnect;

import java.util.Collections;
import java.util.List;

import kotlin.reflect.KClass;

/** Koin's BeanDefinition: how one type is made, in which scope, under which qualifier. */
public final class BeanDefinition {
    public final Object scopeQualifier;
    public final KClass<?> primaryType;
    public final Object qualifier;
    public final Object definition;
    public final int kind;
    /**
     * Empty unless assigned after construction; the list is not part of toString.
     */
    public List<KClass<?>> secondaryTypes = Collections.emptyList();

    public BeanDefinition(Object scopeQualifier, KClass<?> primaryType, Object qualifier, Object definition, int kind) {
        this.scopeQualifier = scopeQualifier;
        this.primaryType = primaryType;
        this.qualifier = qualifier;
        this.definition = definition;
        this.kind = kind;
    }

    @Override
    public String toString() {
        // kind 1 prints Singleton, 2 Factory, any other value Scope; the qualifier part appears
        // only when it is non-null.
        return "[" + (kind == 1 ? "Singleton" : kind == 2 ? "Factory" : "Scope") + ":'" + primaryType + "'"
                + (qualifier == null ? "" : ",qualifier:" + qualifier) + "]";
    }
}
