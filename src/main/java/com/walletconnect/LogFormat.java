package com.walletconnect;

import kotlin.jvm.internal.Intrinsics;

/**
 * kotlin.jvm.internal.Intrinsics' stringPlus under the name the copies use, and the linear interpolation Lottie's copies
 * call under this name (MiscUtils.lerp as the shrinker outlined it: base + fraction * (end - start)).
 */
public final class LogFormat {
    private LogFormat() {
    }

    /**
     * A null value is appended as "null" rather than skipped.
     */
    public static String concat(String prefix, Object value) {
        return Intrinsics.stringPlus(prefix, value);
    }

    public static String describe(String prefix, Object value) {
        return Intrinsics.stringPlus(prefix, value);
    }

    /**
     * Example: end 10, start 2, fraction 0.5, base 1 gives 1 + 0.5 * 8 = 5.
     */
    public static float lerp(float end, float start, float fraction, float base) {
        return base + fraction * (end - start);
    }

    /**
     * Same formula as lerp.
     */
    public static float interpolate(float end, float start, float fraction, float base) {
        return base + fraction * (end - start);
    }
}
