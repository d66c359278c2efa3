/*
 * Wraps another X509ExtendedTrustManager and forwards every client and server certificate check,
 * plus the accepted-issuer query, to it. Exceptions from the delegate pass through unchanged. The
 * two checks that take an SSLEngine differ from the rest: if the engine's handshake session
 * reports TLSv1.3, the engine is first wrapped in a HandshakeSessionEngine built from the engine
 * and that session. In every other case the original engine reaches the delegate as it came.
 */
package com.walletconnect;

import java.net.Socket;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509ExtendedTrustManager;

public final class DelegatingTrustManager extends X509ExtendedTrustManager {
    public static final int DEFAULT_MODE = 0;
    /**
     * Receives every check. This class adds no trust decision of its own.
     */
    public final X509ExtendedTrustManager delegate;

    public DelegatingTrustManager(X509ExtendedTrustManager x509ExtendedTrustManager) {
        this.delegate = x509ExtendedTrustManager;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        this.delegate.checkClientTrusted(x509CertificateArr, str);
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] x509CertificateArr, String str, Socket socket) throws CertificateException {
        this.delegate.checkClientTrusted(x509CertificateArr, str, socket);
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] x509CertificateArr, String str, SSLEngine sSLEngine) throws CertificateException {
        X509ExtendedTrustManager x509ExtendedTrustManager = this.delegate;
        // getHandshakeSession can return null outside a handshake, and then no wrapping happens.
        SSLSession handshakeSession = sSLEngine.getHandshakeSession();
        // Only a session whose protocol string is exactly TLSv1.3 triggers wrapping. A TLSv1.2
        // session, for example, sends the original engine to the delegate.
        if (handshakeSession != null && "TLSv1.3".equals(handshakeSession.getProtocol())) {
            // The same engine goes in as both of the first two arguments, with the current
            // handshake session as the third.
            sSLEngine = new HandshakeSessionEngine(sSLEngine, sSLEngine, handshakeSession);
        }
        x509ExtendedTrustManager.checkClientTrusted(x509CertificateArr, str, sSLEngine);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        this.delegate.checkServerTrusted(x509CertificateArr, str);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] x509CertificateArr, String str, Socket socket) throws CertificateException {
        this.delegate.checkServerTrusted(x509CertificateArr, str, socket);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] x509CertificateArr, String str, SSLEngine sSLEngine) throws CertificateException {
        X509ExtendedTrustManager x509ExtendedTrustManager = this.delegate;
        // Same TLSv1.3 rule as the client-side engine check: a null session or any other protocol
        // leaves the engine unwrapped.
        SSLSession handshakeSession = sSLEngine.getHandshakeSession();
        if (handshakeSession != null && "TLSv1.3".equals(handshakeSession.getProtocol())) {
            sSLEngine = new HandshakeSessionEngine(sSLEngine, sSLEngine, handshakeSession);
        }
        x509ExtendedTrustManager.checkServerTrusted(x509CertificateArr, str, sSLEngine);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return this.delegate.getAcceptedIssuers();
    }
}
