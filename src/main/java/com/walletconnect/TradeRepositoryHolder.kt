package com.walletconnect

/**
 * What TradeViewModel is given: the trade repository, whose calls it also answers itself.
 */
class TradeRepositoryHolder(@JvmField val api: BalanceApi) : BalanceApi by api
