package com.walletconnect;

/** What CallbackAdapter's apply hands a string to: the owner's own step over the text. */
public interface TextProcessor {
    Object process(String text);

    /**
     * Static form, so a caller holding only the owner can run its step.
     */
    static Object process(TextProcessor owner, String text) {
        return owner.process(text);
    }
}
