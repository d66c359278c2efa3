/*
 * Immutable value grouping a chain id, market pair, page and perPage count.
 */
package com.ixmerex.domain.model

data class AllOpenOrder(
    val chainId: Int,
    val marketPair: String,
    val page: Int,
    val perPage: Int

)
