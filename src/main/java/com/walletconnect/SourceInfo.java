package com.walletconnect;

/** What a position refers to (Jackson's ContentReference); NONE when unknown. */
public final class SourceInfo {
    /**
     * NONE holds null content, so content may be null.
     */
    public static final SourceInfo NONE = new SourceInfo(null);

    public final Object content;

    public SourceInfo(Object content) {
        this.content = content;
    }
}
