package com.walletconnect;

/**
 * Both methods return a ConfigurableOptions, not the base descriptor type.
 */
public interface ConfigurableOptions extends FunctionDescriptor {
    ConfigurableOptions duplicate();

    ConfigurableOptions substitute(Substitution substitution);
}
