package com.walletconnect;

import java.lang.reflect.Array;

/**
 * Applies the element handler to every item of an array value; a null value is skipped.
 */
public final class ArrayElementWriter extends RequestParameterHandler<Object> {

    public final RequestParameterHandler elementWriter;

    public ArrayElementWriter(RequestParameterHandler elementWriter) {
        this.elementWriter = elementWriter;
    }

    @Override
    public final void apply(RequestAssembler writer, Object value) {
        // Any array type works, including primitive arrays, through reflection; a non-array value
        // throws.
        if (value == null) return;
        final int length = Array.getLength(value);
        for (int i = 0; i < length; i += 1) {
            elementWriter.apply(writer, Array.get(value, i));
        }
    }
}
