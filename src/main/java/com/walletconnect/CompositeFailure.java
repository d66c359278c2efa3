package com.walletconnect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Several failures thrown together (ChainedRunner); each one is kept and added as suppressed. */
public final class CompositeFailure extends RuntimeException {
    public final List<Throwable> failures;

    public CompositeFailure(List<Throwable> failures) {
        // Counted from the passed list: three failures give "There were 3 errors".
        super("There were " + failures.size() + " errors");
        // A copy, so later changes to the passed list do not show here.
        this.failures = Collections.unmodifiableList(new ArrayList<>(failures));
        for (Throwable failure : failures) {
            addSuppressed(failure);
        }
    }
}
