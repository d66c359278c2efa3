/*
 * Builds and returns a new RuntimeException with a fixed message on each get call; it does not
 * throw it.
 */
package com.walletconnect;

import java.util.function.Supplier;

public final class TypeReferenceExceptionSupplier implements Supplier {
    @Override
    public final Object get() {
        return new RuntimeException("TypeReferenced struct must contain a constructor with types that extend Type");
    }
}
