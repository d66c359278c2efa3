/*
 * NamedToken subclass whose constructor just forwards the token stream and name to the superclass.
 */
package com.walletconnect;

public final class NamedValue extends NamedToken {
    public NamedValue(TokenStream tokenStream, String str) {
        super(tokenStream, str);
    }
}
