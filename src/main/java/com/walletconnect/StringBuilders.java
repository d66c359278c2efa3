package com.walletconnect;

/** StringBuilder helpers the shrinker outlined, under the name the copies use. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    /**
     * ("a", "b", "c") gives a builder holding "abc", still open for appending.
     */
    public static StringBuilder of(String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    /** Appends the last value and the closing character, as a data class's toString ends. */
    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
