package com.walletconnect;

/** An annotated field of an AnnotatedClass. */
public interface FieldTarget extends Annotatable {
}
