package com.walletconnect;

/** Jackson's Annotated, as a member asked about @Transient. */
public final class AnnotatedTarget {
    public final com.fasterxml.jackson.databind.introspect.Annotated annotated;

    public AnnotatedTarget(com.fasterxml.jackson.databind.introspect.Annotated annotated) {
        // The reference is stored as passed, with no null check.
        this.annotated = annotated;
    }
}
