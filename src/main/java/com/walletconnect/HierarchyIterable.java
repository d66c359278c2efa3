/*
 * Wraps a superclass iterable as an Iterable of classes. Iteration is handed to a ClassUtils
 * helper that is given the stored iterable each time an iterator is requested.
 */
package com.walletconnect;

import java.util.Iterator;

import org.apache.commons.lang3.ClassUtils;

public final class HierarchyIterable implements Iterable<Class<?>> {
    public final Iterable<Class<?>> HdKeyGenerator;

    public HierarchyIterable(SuperclassIterable superclasses) {
        this.HdKeyGenerator = superclasses;
    }

    @Override
    public final Iterator<Class<?>> iterator() {
        return ClassUtils.a(this.HdKeyGenerator);
    }
}
