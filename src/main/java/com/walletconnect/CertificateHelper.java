package com.walletconnect;

import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

/** Netty's SslContext X.509 certificate factory. */
public final class CertificateHelper {
    public static final CertificateFactory certificateFactory;

    static {
        try {
            // Java requires every platform to support X.509, so the failure path should not run.
            certificateFactory = CertificateFactory.getInstance("X.509");
        } catch (CertificateException e) {
            // Rethrown unchecked because a static initializer cannot throw checked exceptions;
            // loading this class then fails.
            throw new IllegalStateException("unable to instance X.509 CertificateFactory", e);
        }
    }

    private CertificateHelper() {
    }
}
