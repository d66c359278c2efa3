package com.walletconnect

/**
 * What ExchangeViewModel is given: the exchange repository, whose calls it also answers itself.
 */
class ExchangeRepositoryHolder(@JvmField val api: ExchangeApi) : ExchangeApi by api
