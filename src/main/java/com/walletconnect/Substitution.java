package com.walletconnect;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

/** kotlin-reflect's TypeSubstitutor under the name ConfigurableOptions uses. */
public class Substitution extends TypeSubstitutor {
    /**
     * Protected, so only subclasses build one.
     */
    protected Substitution(TypeSubstitution substitution) {
        super(substitution);
    }
}
