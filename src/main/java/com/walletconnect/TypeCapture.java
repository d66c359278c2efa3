package com.walletconnect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Captures a generic type through an anonymous subclass (as Jackson's TypeReference does). */
public final class TypeCapture {
    public abstract static class Token<T> {
        public final Type type;

        protected Token() {
            Type superclass = getClass().getGenericSuperclass();
            // The type argument of the anonymous subclass, e.g. new Token<List<String>>() {} gives
            // List<String>; a raw subclass gives Object.class.
            this.type = superclass instanceof ParameterizedType ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : Object.class;
        }
    }
}
