package com.walletconnect;

import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MessageFormatter;

/** SLF4J's MessageFormatter as the JUL logger copy (e22) calls it, with the shrinker's argument order; hands on to the real one. */
public final class FieldConstants {
    private FieldConstants() {
    }

    public static ValuePair<String, Throwable> formatOneArg(Object arg, String format) {
        // Note the order: the argument comes before the format.
        return pair(MessageFormatter.format(format, arg));
    }

    public static ValuePair<String, Throwable> formatTwoArgs(Object argA, String format, Object argB) {
        return pair(MessageFormatter.format(format, argA, argB));
    }

    public static ValuePair<String, Throwable> formatArgs(String format, Object... arguments) {
        return pair(MessageFormatter.arrayFormat(format, arguments));
    }

    private static ValuePair<String, Throwable> pair(FormattingTuple tuple) {
        // The throwable is set when the last argument is a Throwable with no placeholder left for
        // it; otherwise it is null.
        return new ValuePair<>(tuple.getMessage(), tuple.getThrowable());
    }
}
