/*
 * Launches the balance fetch in a child coroutine of the producer scope, which is also the send
 * channel, so run returns without awaiting the result.
 */
package com.walletconnect

import com.ixmerex.domain.model.Wallet
import java.math.BigDecimal
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope

internal class EthBalanceProducer(
    private val wallet: Wallet,
    private val repo: WalletRepositoryImpl,
    private val scope: ProducerScope<Resource<BigDecimal>>
) {
    suspend fun run() {
        scope.launch {
            EthBalanceFetcher(wallet, repo, scope).run()
        }
    }
}
