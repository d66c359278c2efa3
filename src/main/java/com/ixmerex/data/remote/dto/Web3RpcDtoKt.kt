/*
 * Maps a Web3RpcDto to the domain Web3Rpc; JvmName sets the Java-facing class name.
 */
@file:JvmName("Web3RpcDtoKt")

package com.ixmerex.data.remote.dto

import com.ixmerex.domain.model.Web3Rpc

fun Web3RpcDto.toWeb3Rpc(): Web3Rpc {
    // Arguments are positional, so this order must match Web3Rpc's constructor parameter order.
    return Web3Rpc(
        ETH,
        BSC,
        POLYGON,
        FANTOM,
        AVALANCHE,
        OPTIMISM,
        ARBITRUM
    )
}
