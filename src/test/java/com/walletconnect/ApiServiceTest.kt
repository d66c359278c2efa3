package com.walletconnect

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The coin price list is read from prices/binance.json under the API's base URL. */
class ApiServiceTest {
    @Test
    fun coinPricesAreReadFromTheBaseUrlsPriceList() = runBlocking {
        // Port 0 lets the OS pick a free loopback port, which is read back from server.address to
        // build the base URL.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/prices/binance.json") { exchange ->
            val body = """[{"symbol":"BTCUSDT","price":"97000.5"},{"symbol":"ETHUSDT","price":"3500"}]""".toByteArray()
            // The exact byte length goes out as Content-Length. With 0 the JDK server would switch
            // to chunked encoding.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val api = Retrofit.Builder()
                .baseUrl("http://localhost:${server.address.port}/")
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiService::class.java)
            val coins = api.getCoins()
            assertEquals(listOf("BTCUSDT" to "97000.5", "ETHUSDT" to "3500"), coins.map { it.symbol to it.price })
        } finally {
            // Runs even when an assertion fails, so the port is released. Also stop(0) does not
            // wait for open exchanges.
            server.stop(0)
        }
    }
}
