/*
 * Holds the limits, precision strings and closed flag for one src-to-dst exchange pair, plus a
 * mutable UI selection flag.
 */
package com.ixmerex.domain.model

data class ExchangeOptions(
    var src: String,
    var dst: String,

    val srcPrecision: String,
    val dstPrecision: String,

    var minExchangeSrc: Double,
    val minExchangeDst: Double,

    var maxExchangeSrc: Double,
    val maxExchangeDst: Double,

    val isClosed: Boolean
) {
    var selected: Boolean = false

    /**
     * Shows "rls" in any letter case as IRT; any other code is returned unchanged.
     */
    fun destName() = if (dst.lowercase() == "rls") "IRT" else dst

    fun isDestRial(): Boolean {
        return dst.lowercase() == "rls" || dst.lowercase() == "irt"
    }
}
