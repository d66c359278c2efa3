/*
 * Describes a trade from src to dst; nested objects hold string values for type, execution and
 * status.
 */
package com.ixmerex.domain.model

data class Order(
    val src: String,
    val dst: String,
    val type: String,
    val execution: String = "",
    val price: Double,
    val amount: Double,
    val status: String = "",
    val market: String = "",
    val createdAt: String = ""
) {

    object Type {
        const val BUY = "buy"
        const val SELL = "sell"
    }

    object Execution {
        const val MARKET = "market"
    }

    object Status {
        const val DONE = "Done"
    }
}
