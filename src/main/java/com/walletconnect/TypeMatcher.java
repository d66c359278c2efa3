package com.walletconnect;

import io.netty.util.internal.TypeParameterMatcher;

/** Netty's TypeParameterMatcher; hands on to it. */
public final class TypeMatcher {
    public final TypeParameterMatcher matcher;

    public TypeMatcher(TypeParameterMatcher matcher) {
        this.matcher = matcher;
    }

    /** The matcher for the first type parameter that the object's class gives the superclass. */
    public static TypeMatcher find(Class<?> parametrizedSuperclass, Object object) {
        // Uses the name of the superclass's first type parameter, so a superclass without type
        // parameters throws ArrayIndexOutOfBoundsException.
        return new TypeMatcher(TypeParameterMatcher.find(object, parametrizedSuperclass, parametrizedSuperclass.getTypeParameters()[0].getName()));
    }

    public boolean matches(Object msg) {
        return matcher.match(msg);
    }
}
