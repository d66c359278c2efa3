package com.ixmerex.wallet.wallet

import com.ixmerex.domain.model.Token

/**
 * The token the custom-token form describes, as the form hands it to the list that opened it: a
 * contract token on the chosen network, marked custom and added.
 */
@Suppress("FunctionName")
fun CustomTokenCallback(symbol: String, address: String, decimal: String, network: String): Token =
    Token(
        symbol = symbol,
        contractAddress = address,
        netwok = network,
        isAdded = true,
        isCustom = true,
        decimals = decimal.toIntOrNull(),
    )
