package com.walletconnect;

/** Jackson's Annotated, as a creator asked about @ConstructorProperties. */
public final class AnnotatedItem {
    public final com.fasterxml.jackson.databind.introspect.Annotated annotated;

    public AnnotatedItem(com.fasterxml.jackson.databind.introspect.Annotated annotated) {
        // The reference is stored as passed, with no null check.
        this.annotated = annotated;
    }
}
