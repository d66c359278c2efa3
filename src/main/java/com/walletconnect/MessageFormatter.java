package com.walletconnect;

import java.util.Map;

import io.netty.util.internal.StringUtil;

/** Netty's HttpMessageUtil: the text of an HTTP message for toString. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static void appendCommon(StringBuilder buf, Object msg) {
        // The class name comes first and ends the line, so the headers start on their own line.
        buf.append(StringUtil.simpleClassName(msg));
        buf.append(StringUtil.NEWLINE);
    }

    @SuppressWarnings("unchecked")
    public static void appendHeaders(StringBuilder buf, Headers headers) {
        // Headers that are not Iterable add nothing. Entries that are not Map.Entry are skipped.
        if (headers instanceof Iterable) {
            for (Object entry : (Iterable<Object>) headers) {
                if (entry instanceof Map.Entry) {
                    Map.Entry<Object, Object> e = (Map.Entry<Object, Object>) entry;
                    buf.append(e.getKey()).append(": ").append(e.getValue()).append(StringUtil.NEWLINE);
                }
            }
        }
    }

    public static void removeLastNewLine(StringBuilder buf) {
        // Assumes buf ends with NEWLINE. A buffer shorter than NEWLINE throws
        // IndexOutOfBoundsException.
        buf.setLength(buf.length() - StringUtil.NEWLINE.length());
    }
}
