package com.walletconnect;

/** A literal keyword of a TextRule, e.g. "true". */
public final class Keyword {
    public final String text;

    /**
     * Stored as given; nothing here trims it or rejects null.
     */
    public Keyword(String text) {
        this.text = text;
    }
}
