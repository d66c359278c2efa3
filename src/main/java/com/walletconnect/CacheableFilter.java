/*
 * Wraps another type substitution and reports the constructor flag as its captured-type
 * approximation setting. Each non-null projection from the wrapped substitution goes through
 * createCapturedIfNeeded before it is returned.
 */
package com.walletconnect;

public final class CacheableFilter extends DelegatedTypeSubstitution {
    public final boolean cacheable;

    public CacheableFilter(TypeSubstitution b, boolean cacheable) {
        super(b);
        this.cacheable = cacheable;
    }

    @Override
    public final boolean approximateContravariantCapturedTypes() {
        return cacheable;
    }

    @Override
    public final TypeProjection get(ChangeEvent s) {
        TypeProjection f = substitution.get(s);
        if (f != null) {
            ClassifierDescriptor descriptor = s.getConstructor().getDeclarationDescriptor();
            // The declaration descriptor is passed on only when it is a TypeParameterDescriptor;
            // any other classifier, or none, passes null.
            return CapturedTypeConstructorKt.createCapturedIfNeeded(f, descriptor instanceof TypeParameterDescriptor ? (TypeParameterDescriptor) descriptor : null);
        }
        return null;
    }
}
