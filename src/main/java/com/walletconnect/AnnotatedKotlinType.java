/*
 * Kotlin type base whose makeNullableAsSpecified and replaceAttributes return whatever the
 * subclass hooks withNullability and withAttributes produce. toString renders the annotations in
 * brackets, then the constructor, then any arguments, then "?" when marked nullable, for example
 * "[A] Foo<Int, String>?".
 */
package com.walletconnect;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated;

public abstract class AnnotatedKotlinType extends KotlinType implements Annotated, TypeMarker {
    public abstract AnnotatedKotlinType withAttributes(TypeAttributes newAttributes);
    public abstract AnnotatedKotlinType withNullability(boolean newNullability);

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each annotation becomes "[rendered] " with a trailing space, so the constructor follows
        // the last one directly.
        for(Annotation annotation : getAnnotations()){
            builder.append("[");
            builder.append(AnnotationRenderer.INSTANCE.renderAnnotation(annotation, null));
            builder.append("] ");
        }

        builder.append(getConstructor());

        if(!getArguments().isEmpty()){
            // The arguments are joined with commas inside angle brackets, and the call is skipped
            // for an empty list so no "<>" appears.
            CollectionFormatting.joinTo(getArguments(), builder, ", ", "<", ">", null, 112);
        }

        if(isMarkedNullable()){
            builder.append("?");
        }

        String sb = builder.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder().apply(builderAction).toString()");
        return sb;
    }

    @Override
    public KotlinType makeNullableAsSpecified(boolean newNullability){
        return withNullability(newNullability);
    }

    @Override
    public KotlinType replaceAttributes(TypeAttributes newAttributes){
        return withAttributes(newAttributes);
    }
}
