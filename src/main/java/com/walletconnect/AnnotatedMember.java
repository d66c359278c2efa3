package com.walletconnect;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Member;

/**
 * Common base class for annotated members such as fields, methods and
 * constructors. It gives them one shared way to reach their annotations.
 */
public abstract class AnnotatedMember
        extends Annotated
        implements Serializable {

    /*
    /**********************************************************
    /* Annotated impl
    /**********************************************************
     */

    /**
     * Returns the annotation of the given type, or null if this member has none.
     */
    @Override
    public final <A extends Annotation> A getAnnotation(Class<A> acls) {
        // The field is copied into a local so the null check and the lookup read the same
        // reference. A member built with a null map has no annotations.
        AnnotationMap annotations = this.annotations;
        if (annotations == null) {
            return null;
        }
        // The cast is unchecked and relies on the map storing each annotation under its own type.
        return (A) annotations.get(acls);
    }

    /**
     * Returns true if any one of the given types is present. A member with no annotation map
     * always gives false.
     */
    @Override
    public final boolean hasAnnotations(Class<? extends Annotation>[] annotations) {
        AnnotationMap annotationMap = this.annotations;
        if (annotationMap == null) {
            return false;
        }
        return annotationMap.containsAny(annotations);
    }

    /**
     * Unlike getAnnotation, this accepts any Class and only reports whether it is present.
     */
    public final boolean hasAnnotation(Class<?> acls) {
        AnnotationMap annotations = this.annotations;
        if (annotations == null) {
            return false;
        }
        return annotations.contains(acls);
    }

    /*
    /**********************************************************
    /* Extended API
    /**********************************************************
     */

    public abstract Annotated withAnnotations(AnnotationMap fallback);

    /**
     * Full name made of the declaring class name and the member name,
     * joined by '#'.
     */
    public String getFullName() {
        // For example, a member "value" declared in com.example.Foo gives "com.example.Foo#value".
        return getDeclaringClass().getName() + "#" + getName();
    }

    /*
    /**********************************************************
    /* API for field/method introspection
    /**********************************************************
     */

    /**
     * Class that declares this member.
     */
    public abstract Class<?> getDeclaringClass();

    /**
     * May return null. fixAccess then does nothing.
     */
    public abstract Member getMember();

    /**
     * Method for changing member object accessibility in case it is needed.
     */
    public final void fixAccess(boolean force) {
        // With no backing member there is nothing to open for reflective access, so the call is
        // skipped.
        Member M = getMember();
        if (M != null) {
            ReflectionUtil.makeAccessible(M, force);
        }
    }

    /**
     * Method for accessing value of this field, from given
     * bean instance.
     */
    public abstract Object getValue(Object pojo);

    /**
     * Method for changing value this field, for given
     * bean instance.
     */
    public abstract void setValue(Object pojo, Object value);

    /*
    /**********************************************************
    /* Helper methods for subclasses:
    /**********************************************************
     */

    public AnnotatedMember(MemberType type, AnnotationMap annModel) {
        // Both values are stored as given. A null annotation map is allowed and is handled by each
        // lookup above.
        this.type = type;
        this.annotations = annModel;
    }

    /**
     * Both fields are transient, so neither is written by Java serialization. After
     * deserialization they are null, and lookups then act as if there are no annotations.
     */
    public final transient MemberType type;
    public final transient AnnotationMap annotations;
}
