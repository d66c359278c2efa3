package com.walletconnect;

import com.fasterxml.jackson.databind.introspect.AnnotatedParameter;

/** Jackson's AnnotatedParameter: a constructor or factory parameter with its annotations. */
public final class AnnotatedParam {
    public final AnnotatedParameter parameter;

    public AnnotatedParam(AnnotatedParameter parameter) {
        // The reference is stored as passed, with no null check.
        this.parameter = parameter;
    }
}
