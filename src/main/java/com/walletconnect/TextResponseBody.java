/*
 * Response body built from fixed values: it returns the stored length and byte source as given,
 * and parses the media type string into a ContentType on each call to contentType.
 */
package com.walletconnect;

public final class TextResponseBody extends ErrorBody {

    public final String mediaType;
    public final long contentLength;
    public final ByteSource source;

    public TextResponseBody(
            final String mediaType,
            final long contentLength,
            final BodySource source) {
        this.mediaType = mediaType;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public final ContentType contentType() {
        // A null media type gives a null ContentType without attempting a parse.
        final ContentType parsed = this.mediaType == null ? null : ContentType.Companion.parse(this.mediaType);
        return parsed;
    }

    @Override
    public final long contentLength() {
        return this.contentLength;
    }

    @Override
    public final ByteSource source() {
        ByteSource source = this.source;
        return source;
    }
}
