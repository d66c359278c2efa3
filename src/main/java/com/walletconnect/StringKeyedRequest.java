/*
 * KeyedRequestBase built from a source and a string key, passing 0.
 */
package com.walletconnect;

public final class StringKeyedRequest extends KeyedRequestBase {
    public StringKeyedRequest(RequestSource js, String key) {
        super(js, key, 0);
    }
}
