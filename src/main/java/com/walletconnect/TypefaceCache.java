/*
 * Singleton holding an LRU cache of 20 entries that maps string keys to Lottie compositions.
 */
package com.walletconnect;

public final class TypefaceCache {
    public final androidx.collection.LruCache<String, com.airbnb.lottie.LottieComposition> cache = new androidx.collection.LruCache<>(20);
    public static final TypefaceCache INSTANCE = new TypefaceCache();
}
