package com.walletconnect

/**
 * What CoinsViewModel is given: the coin repository, as the view model component builds it.
 */
class CoinRepositoryHolder(@JvmField val api: CoinRepository)
