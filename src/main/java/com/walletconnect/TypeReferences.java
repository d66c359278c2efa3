/*
 * Shares one type token whose anonymous subclass captures AnnotationData as its generic argument.
 */
package com.walletconnect;

public final class TypeReferences {

    public static final TypeCapture.Token<AnnotationData> ANNOTATION_TYPE_REF = new TypeCapture.Token<AnnotationData>() {};
}
