package com.walletconnect

import android.content.Context
import com.ixmerex.data.local.EncryptSharedPref
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A local HTTP server for the repository tests: answers each path (the longest matching suffix
 * wins) with a fixed status and JSON body, and records every request it gets.
 */
class FakeHttp : AutoCloseable {
    /**
     * Header names are lowercased and repeated values are joined with commas.
     */
    class Request(val method: String, val path: String, val query: String?, val headers: Map<String, String>, val body: String)

    /**
     * Requests are added on the server's dispatcher thread while the test thread reads them.
     */
    val requests = CopyOnWriteArrayList<Request>()
    /**
     * Keyed by path suffix. A later reply for the same suffix replaces the earlier one.
     */
    private val replies = LinkedHashMap<String, Pair<Int, String>>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    init {
        /**
         * One context at "/" catches every path, and routing is done by suffix below.
         */
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            // Lowercased keys make lookups like headers["authorization"] work whatever case the
            // client sends.
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") }
            requests += Request(exchange.requestMethod, path, exchange.requestURI.rawQuery, headers,
                exchange.requestBody.readBytes().decodeToString())
            // The longest suffix wins: with "/stats" and "/market/stats" both set, /market/stats
            // gets the latter. Unmatched paths get 404 with a JSON detail.
            val (code, body) = replies.entries.filter { path.endsWith(it.key) }.maxByOrNull { it.key.length }?.value
                ?: (404 to """{"detail":"not found"}""")
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    /** http://127.0.0.1:PORT/ */
    val base: String get() = "http://127.0.0.1:${server.address.port}/"

    /**
     * Returns this so replies can be chained. The status defaults to 200.
     */
    fun reply(pathSuffix: String, body: String, code: Int = 200) = apply { replies[pathSuffix] = code to body }

    /**
     * The newest matching request. Throws NoSuchElementException when none has arrived.
     */
    fun request(pathSuffix: String): Request = requests.last { it.path.endsWith(pathSuffix) }

    /** Waits (running the main looper) until a request for [pathSuffix] has arrived, 5 s at most. */
    fun await(pathSuffix: String): Request {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            requests.lastOrNull { it.path.endsWith(pathSuffix) }?.let { return it }
            // Lets main-looper work run, since that work may be what sends the request.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("no request for $pathSuffix")
    }

    /** The app's ApiService with this server as its base URL, as DatabaseComponent builds it. */
    fun api(): ApiService = Retrofit.Builder().baseUrl(base).client(mergeSlashes)
        .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)

    // Some of the app's URLs hold "//" ("host//market/stats"), which the exchange's server merges
    // but the JDK server refuses with 400; the client merges them here as that server would.
    private val mergeSlashes = OkHttpClient.Builder().addInterceptor { chain ->
        val url = chain.request().url
        // Collapses every run of slashes, so "/a//market/stats" becomes "/a/market/stats".
        val merged = url.newBuilder().encodedPath(url.encodedPath.replace(Regex("/{2,}"), "/")).build()
        chain.proceed(chain.request().newBuilder().url(merged).build())
    }.build()

    /**
     * After this, connections to the port fail. Tests use that to simulate an unreachable server.
     */
    override fun close() = server.stop(0)

    companion object {
        /**
         * An EncryptSharedPref over plain preferences: its keystore-backed constructor can't run on
         * the JVM, so the instance is allocated without it and given an ordinary preference file.
         */
        fun plainEncryptSharedPref(context: Context): EncryptSharedPref {
            val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
            val prefs = unsafe.allocateInstance(EncryptSharedPref::class.java) as EncryptSharedPref
            // The editor comes from this same file, so values written through it are read back
            // through shredPref.
            prefs.shredPref = context.getSharedPreferences("sample-test", Context.MODE_PRIVATE)
            prefs.sharedEditor = prefs.shredPref.edit()
            return prefs
        }
    }
}
