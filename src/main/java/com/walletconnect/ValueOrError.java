/*
 * Holds either a loaded LottieComposition value or a Throwable; each constructor sets one field
 * and leaves the other null. equals treats two holders as equal when their values are equal, or
 * else when both carry errors with matching toString text. hashCode combines both fields.
 */
package com.walletconnect;

import java.util.Arrays;

public final class ValueOrError<V> {
    public final Throwable error;
    public final V value;

    public ValueOrError(com.airbnb.lottie.LottieComposition value) {
        this.value = (V) value;
        this.error = null;
    }

    public ValueOrError(Throwable error) {
        this.error = error;
        this.value = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueOrError)) {
            return false;
        }
        ValueOrError other = (ValueOrError) obj;
        V v = this.value;
        // A null value on this side goes straight to the error comparison.
        if (v != null && v.equals(other.value)) {
            return true;
        }
        Throwable th = this.error;
        if (th != null && other.error != null) {
            // Errors are compared by their text, not by identity, so two separate exceptions of
            // the same class with the same message count as equal.
            return th.toString().equals(other.error.toString());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object[] objArr = new Object[2];
        objArr[0] = this.value;
        objArr[1] = this.error;
        return Arrays.hashCode(objArr);
    }
}
