package com.walletconnect;

import dagger.internal.Preconditions;

/** Dagger's check that a provides method returned a value. */
public final class ProvisionChecks {
    private ProvisionChecks() {
    }

    public static <T> T requireProvided(T value) {
        // Throws NullPointerException when a provides method returned null; otherwise returns the
        // value unchanged.
        return Preconditions.checkNotNullFromProvides(value);
    }
}
