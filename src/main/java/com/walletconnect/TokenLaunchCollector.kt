/*
 * For each collected list of token entities, launches one coroutine per entity in the producer's
 * scope to run loadTokenDetails with that entity, its index and the shared settings.
 */
package com.walletconnect

import com.ixmerex.data.local.entity.TokenEntity
import com.ixmerex.data.remote.dto.CoinDto
import com.ixmerex.domain.model.Token
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.web3j.crypto.Credentials

class TokenLaunchCollector<T>(
    private val channel: ProducerScope<Resource<Token>>,
    private val coins: List<CoinDto>,
    private val repository: WalletRepositoryImpl,
    private val credentials: Credentials,
    private val network: String
): FlowCollector<List<TokenEntity>> {
    override suspend fun emit(entityTokens: List<TokenEntity>) {
        entityTokens.forEachIndexed { index, tokenEntity ->
            channel.launch {
                loadTokenDetails(tokenEntity, coins, repository, index, credentials, channel, network)
            }
        }
    }
}
