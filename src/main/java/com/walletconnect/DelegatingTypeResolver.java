/*
 * TypeResolver that passes each call unchanged to the wrapped delegate and returns the delegate's
 * result.
 */
package com.walletconnect;

import kotlin.jvm.internal.Intrinsics;

public final class DelegatingTypeResolver extends TypeResolver {
    public final TypeResolver delegate;

    public DelegatingTypeResolver(TypeResolver delegate) {
        this.delegate = delegate;
    }

    @Override
    public final TypeRef enhanceTopLevel(TypeRef topLevelType, TypePosition position) {
        // Null arguments throw NullPointerException here, before the delegate is called.
        Intrinsics.checkNotNullParameter(topLevelType, "topLevelType");
        Intrinsics.checkNotNullParameter(position, "position");
        return this.delegate.enhanceTopLevel(topLevelType, position);
    }

    @Override
    public final AnnotationSet withAnnotations(AnnotationSet annotations) {
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        return this.delegate.withAnnotations(annotations);
    }

    @Override
    public final TypeProjection resolveType(TypeRef type) {
        // There is no null check here, so type reaches the delegate as given.
        return this.delegate.resolveType(type);
    }

    @Override
    public final boolean hasFlexible() {
        return this.delegate.hasFlexible();
    }
}
