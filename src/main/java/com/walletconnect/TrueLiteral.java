/*
 * Creates a Keyword for the text "true" when the class is first loaded.
 */
package com.walletconnect;

public class TrueLiteral implements TextRule<CharSequence> {
    static {
        new Keyword("true");
    }
}
