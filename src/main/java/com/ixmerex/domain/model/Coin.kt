/*
 * Pairs a symbol with a text price; the bookmark fields stay null unless set.
 */
package com.ixmerex.domain.model

data class Coin(
    val symbol: String,
    val price: String,
    var isBookmark: Boolean? = null,
    var type: String? = null,
    var bookmarkType: String? = null
)
