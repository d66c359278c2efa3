/*
 * An SSLException subtype that only passes its message to SSLException.
 */
package com.walletconnect;

import javax.net.ssl.SSLException;

public final class SslFailure extends SSLException {
    public SslFailure(final String message) {
        super(message);
    }
}
