package com.walletconnect

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/** OkHttp's platform SocketAdapter as the copies name it: ALPN and session tickets on one kind of socket. */
interface Platform {
    /**
     * Null when no application protocol was negotiated on this socket.
     */
    fun getApplicationProtocol(socket: SSLSocket): String?

    fun configureSocket(socket: SSLSocket, hostname: String?, protocols: List<Protocol>)

    fun isSupported(): Boolean

    /**
     * Should be true before configureSocket or getApplicationProtocol is used on that socket.
     */
    fun isSupportedSocket(socket: SSLSocket): Boolean
}

/** OkHttp's DeferredSocketAdapter.Factory: picks the [Platform] for a socket it matches. */
interface SocketAdapterFactory {
    fun matchesSocket(socket: SSLSocket): Boolean

    fun createPlatform(socket: SSLSocket): Platform
}

/** OkHttp's Platform.alpnProtocolNames. */
object Protocols {
    @JvmField
    val FACTORY = Names()

    class Names {
        // Keeps the given order and drops HTTP/1.0. For example, HTTP/2 followed by HTTP/1.1 gives
        // "h2", "http/1.1".
        fun protocolNames(protocols: List<Protocol>): List<String> =
            okhttp3.internal.platform.Platform.alpnProtocolNames(protocols)
    }
}

/** Whether Conscrypt can be loaded here (OkHttp's ConscryptPlatform.isSupported). */
object ConscryptLoader {
    val isAvailable: Boolean
        get() = okhttp3.internal.platform.ConscryptPlatform.isSupported
}
