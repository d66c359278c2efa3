package com.walletconnect;

import io.reactivex.functions.Function;

/** RxJava's Functions (its identity function is package-private there). */
public final class Functions {
    /**
     * A single shared instance. It holds no state, so every caller can share it.
     */
    public static final Identity IDENTITY = new Identity();

    private Functions() {
    }

    /** Functions.Identity: returns its argument. */
    public static final class Identity implements Function<Object, Object> {
        @Override
        public Object apply(Object v) {
            return v;
        }

        @Override
        public String toString() {
            return "IdentityFunction";
        }
    }
}
