package com.walletconnect;

/** A ValueDescriptor known by its name, e.g. "null". */
public final class NamedValueDescriptor implements ValueDescriptor {
    public final String name;

    public NamedValueDescriptor(String name) {
        // Stored as given, with no check for null or empty names.
        this.name = name;
    }
}
