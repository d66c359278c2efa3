package com.walletconnect;

/** A text matcher that can also validate bytes, be cancelled and take errors; DelegatingTextMatcher hands on to one. */
public interface TextMatcher {
    /**
     * Checks a whole string; validate does the same job for raw bytes.
     */
    boolean matches(String text);

    boolean validate(ByteChunk bytes);

    void cancel();

    boolean handleError(int code, String message);
}
