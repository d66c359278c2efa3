package com.walletconnect;

/** Joins the parts of an error message. */
public final class Messages {
    private Messages() {
    }

    public static String build(String first, String second, String third) {
        // Plain concatenation, so a null part shows up as the text "null".
        return first + second + third;
    }
}
