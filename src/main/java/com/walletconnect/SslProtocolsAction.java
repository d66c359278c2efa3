/*
 * run returns the public Method for setApplicationProtocols(String[]), or throws
 * NoSuchMethodException when the running platform's SSLParameters lacks it, leaving the
 * privileged-action caller to handle that.
 */
package com.walletconnect;

import java.security.PrivilegedExceptionAction;

import javax.net.ssl.SSLParameters;

// Looks up SSLParameters.setApplicationProtocols reflectively.
public final class SslProtocolsAction implements PrivilegedExceptionAction {
    public SslProtocolsAction() {
    }

    @Override
    public final Object run() throws NoSuchMethodException {
        Class cls = SSLParameters.class;
        String str = "setApplicationProtocols";
        return cls.getMethod(str, String[].class);
    }
}
