package com.walletconnect;

/** The annotation value TypeReferences captures; no member of it is called. */
public interface AnnotationData {
}
