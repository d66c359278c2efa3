/*
 * Holds the type parameters, their bounds and their bindings as three arrays. The constructor
 * replaces any null array with a shared empty one, so callers can read lengths without null
 * checks. createList wraps the bindings in an ArrayView.
 */
package com.walletconnect;

import java.io.Serializable;

import com.fasterxml.jackson.core.type.ResolvedType;

/**
 * Simple container used to contain resolved type parameters.
 */
public final class TypeBindings
    implements Serializable
{
    /**
     * Shared zero-length arrays used in place of nulls; being empty, they hold nothing that could
     * change.
     */
    public static final ResolvedType[] EMPTY_TYPES = new ResolvedType[0];

    public static final TypeBinding[] EMPTY_BINDINGS = new TypeBinding[0];

    public final ResolvedType[] typeParameters;

    public final ResolvedType[] typeBounds;

    public final TypeBinding[] bindings;

    public TypeBindings(ResolvedType[] typeParamNames,
            ResolvedType[] typeParamBounds,
            TypeBinding[] bindings)
    {
        typeParameters = (typeParamNames == null) ? EMPTY_TYPES : typeParamNames;
        typeBounds = (typeParamBounds == null) ? EMPTY_TYPES : typeParamBounds;
        this.bindings = (bindings == null) ? EMPTY_BINDINGS : bindings;
    }

    /**
     * True only when at least one binding was supplied.
     */
    public boolean hasBindings() {
        return (bindings.length > 0);
    }

    public ArrayView createList() {
        return new ArrayView<>(bindings);
    }
}
