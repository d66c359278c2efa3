// Stand-in for WalletConnect's fork of Tinder's Scarlet (com.github.WalletConnect.Scarlet 1.0.0), which no registry
// here serves: only the members the WalletConnect SDK (android-core 1.18, foundation 1.10) calls, written from those
// calls. Scarlet.create makes the SDK's RelayService: @Receive methods stream the socket's events or its messages
// read by the message adapter, @Send methods write through it; the socket opens while the lifecycle is Started and
// opens again after the backoff when it fails. The socket itself is OkHttp's (OkHttpClientUtils).
package com.tinder.scarlet

import com.tinder.scarlet.retry.BackoffStrategy
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.util.Timer
import kotlin.concurrent.schedule

data class ShutdownReason(val code: Int, val reason: String) {
    companion object {
        @JvmField
        val GRACEFUL = ShutdownReason(1000, "Normal closure")
    }
}

sealed class Message {
    data class Text(val value: String) : Message()
    class Bytes(val value: ByteArray) : Message()
}

/** A stream of values: a reactive-streams publisher. */
interface Stream<T> : Publisher<T>

interface Lifecycle : Publisher<Lifecycle.State> {
    fun combineWith(vararg others: Lifecycle): Lifecycle

    sealed class State {
        object Started : State()
        sealed class Stopped : State() {
            data class WithReason(val shutdownReason: ShutdownReason = ShutdownReason.GRACEFUL) : Stopped()
            object AndAborted : Stopped()
        }
        object Destroyed : State()
    }
}

interface WebSocket {
    fun open(): Stream<Event>
    fun send(message: Message): Boolean
    fun close(shutdownReason: ShutdownReason): Boolean
    fun cancel()

    interface Factory {
        fun create(): WebSocket
    }

    sealed class Event {
        data class OnConnectionOpened<out WEB_SOCKET : Any>(val webSocket: WEB_SOCKET) : Event()
        data class OnMessageReceived(val message: Message) : Event()
        data class OnConnectionClosing(val shutdownReason: ShutdownReason) : Event()
        data class OnConnectionClosed(val shutdownReason: ShutdownReason) : Event()
        data class OnConnectionFailed(val throwable: Throwable) : Event()
    }
}

interface MessageAdapter<T> {
    fun fromMessage(message: Message): T
    fun toMessage(data: T): Message

    interface Factory {
        fun create(type: Type, annotations: Array<Annotation>): MessageAdapter<*>
    }
}

interface StreamAdapter<T, out R> {
    fun adapt(stream: Stream<T>): R

    interface Factory {
        fun create(type: Type): StreamAdapter<Any, Any>
    }
}

/** A hot publisher: each subscriber gets the values published after it subscribed, as many as it requested. */
open class Broadcast<T> : Stream<T> {
    private val subscribers = java.util.concurrent.CopyOnWriteArrayList<Feed>()

    private inner class Feed(val subscriber: Subscriber<in T>) : Subscription {
        private val queue = ArrayDeque<T>()
        private var requested = 0L
        @Volatile var cancelled = false

        override fun request(n: Long) {
            synchronized(this) { requested = if (requested + n < 0) Long.MAX_VALUE else requested + n }
            drain()
        }

        override fun cancel() {
            cancelled = true
            subscribers.remove(this)
        }

        fun offer(value: T) {
            synchronized(this) { queue.addLast(value) }
            drain()
        }

        private fun drain() {
            while (!cancelled) {
                val next = synchronized(this) {
                    if (requested == 0L || queue.isEmpty()) return
                    requested--
                    queue.removeFirst()
                }
                subscriber.onNext(next)
            }
        }
    }

    override fun subscribe(subscriber: Subscriber<in T>) {
        val feed = Feed(subscriber)
        subscribers += feed
        subscriber.onSubscribe(feed)
        onSubscribed(subscriber)
    }

    protected open fun onSubscribed(subscriber: Subscriber<in T>) {}

    fun publish(value: T) = subscribers.forEach { it.offer(value) }
}

class Scarlet private constructor(
    private val webSocketFactory: WebSocket.Factory,
    private val lifecycle: Lifecycle,
    private val backoffStrategy: BackoffStrategy,
    private val messageAdapterFactories: List<MessageAdapter.Factory>,
    private val streamAdapterFactories: List<StreamAdapter.Factory>,
) {
    private val events = Broadcast<WebSocket.Event>()
    @Volatile private var socket: WebSocket? = null
    @Volatile private var started = false
    private var retries = 0
    private val timer by lazy { Timer("scarlet-retry", true) }

    private fun connect() {
        val webSocket = webSocketFactory.create()
        socket = webSocket
        webSocket.open().subscribe(object : Subscriber<WebSocket.Event> {
            override fun onSubscribe(s: Subscription) = s.request(Long.MAX_VALUE)
            override fun onNext(event: WebSocket.Event) {
                if (event is WebSocket.Event.OnConnectionOpened<*>) retries = 0
                events.publish(event)
                if (event is WebSocket.Event.OnConnectionFailed || event is WebSocket.Event.OnConnectionClosed) {
                    if (socket === webSocket) socket = null
                    if (started) timer.schedule(backoffStrategy.backoffDurationMillisAt(retries++)) { if (started && socket == null) connect() }
                }
            }
            override fun onError(t: Throwable) = onNext(WebSocket.Event.OnConnectionFailed(t))
            override fun onComplete() {}
        })
    }

    private fun watchLifecycle() = lifecycle.subscribe(object : Subscriber<Lifecycle.State> {
        override fun onSubscribe(s: Subscription) = s.request(Long.MAX_VALUE)
        override fun onNext(state: Lifecycle.State) {
            if (state is Lifecycle.State.Started) {
                started = true
                if (socket == null) connect()
            } else {
                started = false
                val reason = (state as? Lifecycle.State.Stopped.WithReason)?.shutdownReason ?: ShutdownReason.GRACEFUL
                socket?.close(reason)
                socket = null
            }
        }
        override fun onError(t: Throwable) {}
        override fun onComplete() {}
    })

    @Suppress("UNCHECKED_CAST")
    private fun messageAdapter(type: Type, annotations: Array<Annotation>): MessageAdapter<Any> =
        messageAdapterFactories.firstNotNullOf { runCatching { it.create(type, annotations) }.getOrNull() } as MessageAdapter<Any>

    private fun receive(returnType: Type, annotations: Array<Annotation>): Any {
        val valueType = (returnType as ParameterizedType).actualTypeArguments[0].let {
            if (it is java.lang.reflect.WildcardType) it.upperBounds[0] else it
        }
        val stream: Stream<Any> = if (valueType == WebSocket.Event::class.java) {
            @Suppress("UNCHECKED_CAST")
            events as Stream<Any>
        } else {
            val adapter = messageAdapter(valueType, annotations)
            val values = Broadcast<Any>()
            events.subscribe(object : Subscriber<WebSocket.Event> {
                override fun onSubscribe(s: Subscription) = s.request(Long.MAX_VALUE)
                override fun onNext(event: WebSocket.Event) {
                    if (event is WebSocket.Event.OnMessageReceived) {
                        // a message of another shape is not this stream's
                        runCatching { adapter.fromMessage(event.message) }.getOrNull()?.let { values.publish(it) }
                    }
                }
                override fun onError(t: Throwable) {}
                override fun onComplete() {}
            })
            values
        }
        return streamAdapterFactories.first().create(returnType).adapt(stream)
    }

    fun <T> create(service: Class<T>): T {
        watchLifecycle()
        @Suppress("UNCHECKED_CAST")
        return Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { proxy, method, args ->
            when {
                method.declaringClass == Any::class.java -> when (method.name) {
                    "equals" -> proxy === args?.get(0)
                    "hashCode" -> System.identityHashCode(proxy)
                    else -> "Scarlet(${service.name})"
                }
                method.isAnnotationPresent(Send::class.java) -> {
                    val adapter = messageAdapter(method.genericParameterTypes[0], method.parameterAnnotations[0])
                    socket?.send(adapter.toMessage(args!![0])) ?: false
                    null
                }
                method.isAnnotationPresent(Receive::class.java) -> receive(method.genericReturnType, method.annotations)
                else -> throw UnsupportedOperationException(method.name)
            }
        } as T
    }

    class Builder {
        private var webSocketFactory: WebSocket.Factory? = null
        private var lifecycle: Lifecycle? = null
        private var backoffStrategy: BackoffStrategy = com.tinder.scarlet.retry.LinearBackoffStrategy(5000)
        private val messageAdapterFactories = mutableListOf<MessageAdapter.Factory>()
        private val streamAdapterFactories = mutableListOf<StreamAdapter.Factory>()

        fun webSocketFactory(factory: WebSocket.Factory) = apply { webSocketFactory = factory }
        fun lifecycle(lifecycle: Lifecycle) = apply { this.lifecycle = lifecycle }
        fun backoffStrategy(strategy: BackoffStrategy) = apply { backoffStrategy = strategy }
        fun addMessageAdapterFactory(factory: MessageAdapter.Factory) = apply { messageAdapterFactories += factory }
        fun addStreamAdapterFactory(factory: StreamAdapter.Factory) = apply { streamAdapterFactories += factory }

        fun build() = Scarlet(
            checkNotNull(webSocketFactory) { "webSocketFactory" },
            lifecycle ?: com.tinder.scarlet.lifecycle.LifecycleRegistry().also { it.onNext(Lifecycle.State.Started) },
            backoffStrategy, messageAdapterFactories, streamAdapterFactories,
        )
    }
}
