/*
 * An immutable pair of a generation id and a paging ViewportHint with value equality. Hints
 * carried under different generations never compare equal, even when the hints themselves do.
 */
package com.walletconnect;

import kotlin.jvm.internal.Intrinsics;

public final class GenerationalViewportHint {
    public final int generationId;
    public final androidx.paging.ViewportHint hint;

    public GenerationalViewportHint(final int generationId, final androidx.paging.ViewportHint hint) {
        Intrinsics.checkNotNullParameter(hint, "hint");
        this.generationId = generationId;
        this.hint = hint;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof GenerationalViewportHint) {
            final GenerationalViewportHint generationalViewportHint = (GenerationalViewportHint) o;
            if (this.generationId != generationalViewportHint.generationId) {
                return false;
            }
            // Kotlin's null-safe comparison, though the constructor already rejects a null hint.
            if (Intrinsics.areEqual(this.hint, generationalViewportHint.hint)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int generationId = this.generationId;
        // Example: generationId 2 adds 62 to the hint's hash. Equal objects share both fields, so
        // they also share a hash.
        return this.hint.hashCode() + generationId * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("GenerationalViewportHint(generationId=");
        sb.append(this.generationId);
        sb.append(", hint=");
        sb.append(this.hint);
        sb.append(')');
        return sb.toString();
    }
}
