/*
 * Creates HeaderMetadata ASCII keys from a path segment and flags the segment as a parameter when
 * it starts with a colon. Also exposes the US-ASCII charset and the shared HeaderMetadata
 * encoding.
 */
package com.walletconnect;

import com.google.common.io.BaseEncoding;

import java.nio.charset.Charset;
import java.util.BitSet;

public final class ParamSegmentFactory {
    public static final Charset asciiCharset = Charset.forName("US-ASCII");
    public static final BaseEncoding encoding = HeaderMetadata.ENCODING;

    public static HeaderMetadata.AsciiKey newParamSegment(String askedSegment, ParamType paramType) {
        // For example, ":id" gives true, while "id" or "" gives false. The isEmpty test runs first
        // so charAt(0) is never called on an empty string.
        boolean isParam = !askedSegment.isEmpty() && askedSegment.charAt(0) == ':';
        BitSet allowedChars = ((HeaderMetadata.Key) null).allowedChars;
        return new HeaderMetadata.AsciiKey<>(askedSegment, isParam, paramType);
    }

    /**
     * ParamType is an AsciiMarshaller under another name.
     */
    public interface ParamType<T> extends HeaderMetadata.AsciiMarshaller<T> {}
}
