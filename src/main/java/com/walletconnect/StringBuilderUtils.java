package com.walletconnect;

/** StringBuilder helpers the shrinker outlined, under the name the copies use. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /**
     * appendAll and concat do the same: with "a" in builder, (1, 2) gives "a12".
     */
    public static String appendAll(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String concat(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
