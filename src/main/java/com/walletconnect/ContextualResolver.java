package com.walletconnect;

/** Jackson's NameTransformer: turns a property name into another. */
public abstract class ContextualResolver {
    /**
     * Returns the name to use in place of the given property name.
     */
    public abstract String transform(String name);
}
