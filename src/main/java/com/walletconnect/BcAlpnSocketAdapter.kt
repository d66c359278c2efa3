/*
 * Lets OkHttp negotiate ALPN on BouncyCastle JSSE sockets through its socket-adapter mechanism.
 * The factory recognises a BCSSLSocket only while the BouncyCastle provider is available, and
 * creates an adapter for it. OkHttp calls configureTlsExtensions before the handshake to offer
 * protocol names, and getSelectedProtocol after it to read the protocol the peer agreed on.
 */
package com.walletconnect

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket
import okhttp3.Protocol as AlpnProtocol
import okhttp3.internal.platform.BouncyCastlePlatform as BouncyCastleSupport
import okhttp3.internal.platform.Platform as PlatformSupport
import okhttp3.internal.platform.android.DeferredSocketAdapter as DeferredTlsAdapter
import okhttp3.internal.platform.android.SocketAdapter as TlsSocketAdapter

class BcAlpnSocketAdapter : TlsSocketAdapter {

    override fun isSupported(): Boolean = BouncyCastleSupport.isAvailable

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    /**
     * Sockets that are not BouncyCastle sockets are left untouched. For matching sockets, the
     * current parameters are read, the ALPN names are set on them and they are written back, so
     * the socket's other settings are kept.
     */
    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<AlpnProtocol>) {
        if (matchesSocket(sslSocket)) {
            val socket = sslSocket as BCSSLSocket
            val sslParameters = socket.parameters
            sslParameters.setApplicationProtocols(PlatformSupport.alpnProtocolNames(protocols).toTypedArray())
            socket.setParameters(sslParameters)
        }
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // The cast throws for any socket that is not a BCSSLSocket, so matchesSocket must be true
        // first. An absent negotiated protocol and an empty one both become null, meaning nothing
        // was agreed.
        val protocol = (sslSocket as BCSSLSocket).applicationProtocol
        return if (protocol == null || protocol == "") null else protocol
    }

    companion object {
        val FACTORY = object : DeferredTlsAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                return BouncyCastleSupport.isAvailable && sslSocket is BCSSLSocket
            }

            override fun create(sslSocket: SSLSocket): TlsSocketAdapter {
                return BcAlpnSocketAdapter()
            }
        }
    }
}
