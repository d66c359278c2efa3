/*
 * Cleans a server certificate chain by passing it, with the host name, to Android's
 * X509TrustManagerExtensions.checkServerTrusted and returning the chain that call yields. A
 * CertificateException is rethrown as SSLPeerUnverifiedException with the original kept as its
 * cause.
 */
package com.walletconnect

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

class CertificateChainCleaner(
    private val trustManager:X509TrustManager,
    private val x509TrustManagerExtensions:X509TrustManagerExtensions
):ChainCleaner(){

    override fun clean(hostname: String, chain: List<Certificate>): List<Certificate> {
        val certificates=(chain as List<X509Certificate>).toTypedArray()
        try {
            val cleanedChain= x509TrustManagerExtensions.checkServerTrusted(certificates,"RSA",hostname)
            return cleanedChain;
        }catch (certificateException:CertificateException){
            val ssl=SSLPeerUnverifiedException(certificateException.message)
            ssl.initCause(certificateException)
            throw ssl
        }
    }

    override fun equals(other: Any?): Boolean {
         // Two cleaners are equal when they hold the very same trust manager object (identity, not
         // equals). The extensions object is ignored, which matches the identityHashCode used in
         // hashCode.
         return other is CertificateChainCleaner && other.trustManager===this.trustManager
    }

    override fun hashCode(): Int {
        return System.identityHashCode(trustManager)
    }
}
