package com.walletconnect;

public final class TypefaceCache {
    /**
     * Process-wide string-keyed cache, created with a capacity of 20.
     */
    public final BoundedCache<String, ValueSource> cache = new BoundedCache<>(20);
    public static final TypefaceCache INSTANCE = new TypefaceCache();
}
