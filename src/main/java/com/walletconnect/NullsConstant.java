/*
 * NullValueSource that returns the same stored value for absent and null input and ignores the
 * decoding context.
 */
package com.walletconnect;

import java.io.Serializable;

/**
 * Simple implementation for {@link NullValueSource} which does nothing
 * but returns static value.
 */
public final class NullsConstant
    implements NullValueSource, Serializable
{
    /**
     * ABSENT and NULL_MARKER both hold null, so they differ only by identity; isAbsent compares
     * references, so another instance holding null is not treated as absent.
     */
    public final static NullsConstant ABSENT = new NullsConstant(null);

    public final static NullsConstant NULL_MARKER = new NullsConstant(null);

    public final Object value;

    public NullsConstant(Object value) {
        this.value = value;
    }

    public static boolean isAbsent(NullValueSource v) {
        return (v == ABSENT);
    }

    @Override
    public final Object getAbsentValue(DecodingContext ctxt) {
        return value;
    }

    @Override
    public final Object getNullValue(DecodingContext ctxt) {
        return value;
    }
}
