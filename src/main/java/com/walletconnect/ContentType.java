package com.walletconnect;

import okhttp3.MediaType;

/** OkHttp's MediaType; hands on to the real one. */
public final class ContentType {
    public static final Companion Companion = new Companion();

    public final MediaType mediaType;

    public ContentType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public String toString() {
        // The text is MediaType's own, so a value written out this way can be passed back to
        // Companion.parse.
        return mediaType.toString();
    }

    public static final class Companion {
        /** Parses a media type such as "text/plain; charset=utf-8"; throws on a malformed one. */
        public ContentType parse(String mediaType) {
            // MediaType.get throws IllegalArgumentException on a malformed type, where
            // MediaType.parse would return null.
            return new ContentType(MediaType.get(mediaType));
        }
    }
}
