/*
 * Holds one optional string per named chain, each mutable and null until assigned.
 */
package com.ixmerex.domain.model

data class Web3Rpc(
    var ETH: String? = null,
    var BSC: String? = null,
    var POLYGON: String? = null,
    var FANTOM: String? = null,
    var AVALANCHE: String? = null,
    var OPTIMISM: String? = null,
    var ARBITRUM: String? = null,
)
