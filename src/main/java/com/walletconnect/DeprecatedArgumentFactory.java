/*
 * Zero-argument function that builds a one-entry map from the deprecation message name to the
 * fixed text "Deprecated in Java".
 */
package com.walletconnect;

import kotlin.Pair;
import kotlin.jvm.internal.Lambda;

public final class DeprecatedArgumentFactory extends Lambda implements Function0 {
    /**
     * Shared instance, since the function holds no state.
     */
    public static final DeprecatedArgumentFactory INSTANCE = new DeprecatedArgumentFactory();

    public DeprecatedArgumentFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return NavHelper.mapOf(new Pair<>(AnnotationNames.DEPRECATED_MESSAGE, new StringValueHolder("Deprecated in Java")));
    }
}
