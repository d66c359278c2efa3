/*
 * Declares a function descriptor that can return a duplicate of itself or a copy with a
 * substitution applied.
 */
package com.walletconnect;

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;

public interface ConfigurableOptions extends FunctionDescriptor {
    ConfigurableOptions duplicate();

    ConfigurableOptions substitute(Substitution substitution);
}
