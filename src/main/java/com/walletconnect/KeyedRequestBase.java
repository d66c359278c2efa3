package com.walletconnect;

/** Failure raised for a request key (ObjectStringifier.resolveEntry throws it): the source, the key and a kind. */
public class KeyedRequestBase extends Exception {
    public final RequestSource source;
    public final String key;
    public final int kind;

    public KeyedRequestBase(RequestSource source, String key, int kind) {
        // The key is also the message, so getMessage() returns the key.
        super(key);
        this.source = source;
        this.key = key;
        this.kind = kind;
    }
}
