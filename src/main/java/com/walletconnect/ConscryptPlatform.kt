/*
 * Platform for sockets that come from Conscrypt. It reads the negotiated application protocol and,
 * on configure, turns on session tickets and sets the offered protocol names; it does nothing for
 * other sockets. FACTORY matches such sockets and creates a new ConscryptPlatform for each match.
 */
package com.walletconnect

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.conscrypt.Conscrypt

class ConscryptPlatform:Platform{

    companion object{
        val FACTORY:SocketAdapterFactory = ConscryptSocketMatcher()
    }

    override fun getApplicationProtocol(socket: SSLSocket): String? {
        return if (Conscrypt.isConscrypt(socket)) Conscrypt.getApplicationProtocol(socket) else null
    }

    override fun configureSocket(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
       if(Conscrypt.isConscrypt(socket)){
           Conscrypt.setUseSessionTickets(socket,true)
           Conscrypt.setApplicationProtocols(socket, Protocols.FACTORY.protocolNames(protocols).toTypedArray())
       }
    }

    override fun isSupported(): Boolean {
        return ConscryptLoader.isAvailable
    }

    override fun isSupportedSocket(socket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(socket)
    }


    class ConscryptSocketMatcher : SocketAdapterFactory {

        override fun matchesSocket(socket: SSLSocket): Boolean {
            // Checks that ConscryptLoader reports the library available before asking Conscrypt
            // about the socket. && skips the second call when it is not.
            return ConscryptLoader.isAvailable && Conscrypt.isConscrypt(socket)
        }

        override fun createPlatform(socket: SSLSocket): Platform {
            return ConscryptPlatform()
        }
    }

}
