/*
 * Holds one nullable, mutable string per named chain, each defaulting to null.
 */
package com.ixmerex.data.remote.dto

data class Web3RpcDto(
    var ETH: String? = null,
    var BSC: String? = null,
    var POLYGON: String? = null,
    var FANTOM: String? = null,
    var AVALANCHE: String? = null,
    var OPTIMISM: String? = null,
    var ARBITRUM: String? = null
)
