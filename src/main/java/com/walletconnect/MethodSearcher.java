package com.walletconnect;

import java.util.Collection;

/** The member search of a kotlin-reflect class scope as PairSupplier reads it: declared and inherited members. */
public interface MethodSearcher {
    /**
     * The elements are untyped, so callers must check or cast each one.
     */
    Collection<?> getDeclared();

    Collection<?> getInherited();
}
