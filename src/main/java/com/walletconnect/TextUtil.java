package com.walletconnect;

import io.netty.util.internal.StringUtil;

/** Text helpers under the name the copies use: Netty's StringUtil.NEWLINE and the data-class toString tail. */
public final class TextUtil {
    /**
     * Netty's platform line separator, read once when the class loads.
     */
    public static final String NEWLINE = StringUtil.NEWLINE;

    private TextUtil() {
    }

    /** Appends the last value and the closing character, as a data class's toString ends. */
    public static String closeWith(StringBuilder builder, Object value, char close) {
        // E.g. builder "Pair(a=1, b=", value 2 and ')' give "Pair(a=1, b=2)".
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
