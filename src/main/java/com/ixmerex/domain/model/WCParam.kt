/*
 * Holds five nullable strings (gas, value, from, to, data), unparsed and without defaults.
 */
package com.ixmerex.domain.model

data class WCParam(
    val gas: String?,
    val value: String?,
    val from: String?,
    val to: String?,
    val data: String?,
)
