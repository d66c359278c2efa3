package com.walletconnect;

/** An adapter of values of one type, kept by TypeAdapterRegistry; NullCharacterAdapter is one. */
public abstract class ValueAdapter<T> {
    /**
     * Each adapter supplies its own descriptor.
     */
    public abstract ValueDescriptor descriptor();
}
