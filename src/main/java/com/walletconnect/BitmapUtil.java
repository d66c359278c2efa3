package com.walletconnect;

import com.bumptech.glide.util.Util;
import java.util.Collection;
import java.util.List;

/**
 * Glide's {@link Util} helpers under the names the Glide copies here call.
 */
public final class BitmapUtil {
    private BitmapUtil() {
    }

    public static int hash(int accumulator, Object object) {
        // Argument order differs from Glide's: accumulator comes first here and object first
        // there.
        return Util.hashCode(object, accumulator);
    }

    public static <T> List<T> getSnapshot(Collection<T> other) {
        return Util.getSnapshot(other);
    }
}
