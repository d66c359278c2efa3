package com.walletconnect;

/** An annotated method of an AnnotatedClass, ordered by name (AnnotatedClass.MEMBER_ORDER). */
public interface PropertyTarget extends Annotatable {
    /**
     * Used as the sort key, so two methods with the same name sort as equal.
     */
    String getName();
}
