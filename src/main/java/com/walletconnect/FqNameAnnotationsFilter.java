/*
 * Annotations view that answers lookups for exactly one fully qualified name: looking up that name
 * returns the marker annotation, and any other name returns null.
 */
package com.walletconnect;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class FqNameAnnotationsFilter implements Annotations {
    public final FqName fqName;

    public FqNameAnnotationsFilter(FqName fqName) {
        this.fqName = fqName;
    }

    @Override
    public final boolean hasAnnotation(FqName fqName) {
        return Annotations.DefaultImpls.hasAnnotation(this, fqName);
    }

    @Override
    public final AnnotationDescriptor findAnnotation(FqName fqName) {
        // A null name throws before the comparison.
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        if (Intrinsics.areEqual(fqName, this.fqName)) {
            return MarkerAnnotation.INSTANCE;
        }
        return null;
    }

    @Override
    public final boolean isEmpty() {
        // Never empty, yet the iterator yields nothing, so only findAnnotation reveals the single
        // entry.
        return false;
    }

    @Override
    public final Iterator<AnnotationDescriptor> iterator() {
        return EmptyIterator.INSTANCE;
    }
}
