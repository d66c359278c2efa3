package com.walletconnect;

import java.util.Collections;
import java.util.List;

/** Checks the targets of one annotation (JUnit's AnnotationValidator); NO_ERRORS is a clean result. */
public abstract class TargetValidator {
    /**
     * Immutable, so callers must not add to it.
     */
    public static final List<Exception> NO_ERRORS = Collections.emptyList();
}
