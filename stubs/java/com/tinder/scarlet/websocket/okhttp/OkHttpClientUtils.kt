// Stand-in for Scarlet's OkHttp web socket (see com/tinder/scarlet/Scarlet.kt).
@file:JvmName("OkHttpClientUtils")

package com.tinder.scarlet.websocket.okhttp

import com.tinder.scarlet.Broadcast
import com.tinder.scarlet.Message
import com.tinder.scarlet.ShutdownReason
import com.tinder.scarlet.Stream
import com.tinder.scarlet.WebSocket
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString

/** Each create() is a new OkHttp web socket to the URL; open() connects it and streams its events. */
fun OkHttpClient.newWebSocketFactory(url: String): WebSocket.Factory = object : WebSocket.Factory {
    override fun create(): WebSocket = OkHttpWebSocket(this@newWebSocketFactory, url)
}

private class OkHttpWebSocket(private val client: OkHttpClient, private val url: String) : WebSocket {
    private val events = Broadcast<WebSocket.Event>()
    @Volatile
    private var socket: okhttp3.WebSocket? = null

    override fun open(): Stream<WebSocket.Event> {
        socket = client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: okhttp3.WebSocket, response: Response) =
                events.publish(WebSocket.Event.OnConnectionOpened(webSocket))
            override fun onMessage(webSocket: okhttp3.WebSocket, text: String) =
                events.publish(WebSocket.Event.OnMessageReceived(Message.Text(text)))
            override fun onMessage(webSocket: okhttp3.WebSocket, bytes: ByteString) =
                events.publish(WebSocket.Event.OnMessageReceived(Message.Bytes(bytes.toByteArray())))
            override fun onClosing(webSocket: okhttp3.WebSocket, code: Int, reason: String) =
                events.publish(WebSocket.Event.OnConnectionClosing(ShutdownReason(code, reason)))
            override fun onClosed(webSocket: okhttp3.WebSocket, code: Int, reason: String) =
                events.publish(WebSocket.Event.OnConnectionClosed(ShutdownReason(code, reason)))
            override fun onFailure(webSocket: okhttp3.WebSocket, t: Throwable, response: Response?) =
                events.publish(WebSocket.Event.OnConnectionFailed(t))
        })
        return events
    }

    override fun send(message: Message): Boolean = when (message) {
        is Message.Text -> socket?.send(message.value) ?: false
        is Message.Bytes -> socket?.send(message.value.toByteString()) ?: false
    }

    override fun close(shutdownReason: ShutdownReason): Boolean =
        socket?.close(shutdownReason.code, shutdownReason.reason) ?: false

    override fun cancel() {
        socket?.cancel()
    }
}
