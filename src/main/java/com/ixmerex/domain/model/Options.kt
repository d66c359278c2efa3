/*
 * Holds a status string with nullable feature and coin lists.
 */
package com.ixmerex.domain.model

data class Options(
    val status: String,
    val features: Features?,
    val coins: List<Coins>?
) {
    data class Features(
        val enabledFeatures: List<String>
    )

    data class Coins(
        val coin: String,
        val name: String,
        val stdName: String?
    )
}
