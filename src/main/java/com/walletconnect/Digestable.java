package com.walletconnect;

import com.bumptech.glide.load.Key;
import java.security.MessageDigest;

/**
 * Glide's {@link Key} whose cache-key digest is written by updateDigest.
 */
public interface Digestable extends Key {
    void updateDigest(MessageDigest messageDigest);

    @Override
    default void updateDiskCacheKey(MessageDigest messageDigest) {
        // Glide's disk cache key is whatever updateDigest writes, so keys that are equal must
        // write equal bytes.
        updateDigest(messageDigest);
    }
}
