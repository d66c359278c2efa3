package com.walletconnect;

/** Jackson's NameTransformer: turns a property name into another. */
public abstract class NameMapper {
    /**
     * Subclasses define the mapping. The base class applies none.
     */
    public abstract String transform(String name);
}
