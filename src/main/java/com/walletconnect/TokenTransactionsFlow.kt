/*
 * Picks a transaction source for a token from its contract address and its netwok string, then
 * emits the result through the collector. Tokens with a contract address use the repository's
 * token-transfer lookups, keyed per chain by an explorer host and a network label. Tokens without
 * one use the native-coin lookups, and BTC first derives an address from the wallet key. Loading
 * is emitted first, and at most one Success follows.
 */
package com.walletconnect

import com.ixmerex.domain.model.Token
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [Resource.Loading] then the transaction list of [token].
 * With a contract address, an unsupported network (BTC included) gives an empty list;
 * without one, an unsupported network emits nothing more.
 */
internal suspend fun FlowCollector<Resource<Any>>.tokenTransactionsFlow(
    repository: WalletRepositoryImpl,
    token: Token,
    walletKey: String
) {
    // Collectors see Loading before any repository call, so a UI can show progress while those
    // calls suspend.
    emit(Resource.Loading)
    // Copied into a local so the null check smart-casts it to a non-null String for the calls
    // below.
    val contractAddress = token.contractAddress
    if (contractAddress != null) {
        // Matching is on exact strings: "ETH (Arbitrum)" has no case here, so like "BTC" or any
        // unknown label it yields an empty list rather than a lookup.
        val list = when (token.netwok) {
            "ETH" -> repository.getEthLikeTokenTransactions(ApiHosts.etherscan, token.walletAddress!!, "YOUR_ETHERSCAN_API_KEY", "ETH", contractAddress)
            "BTC" -> emptyList()
            "BNB" -> repository.getBnbTransactions(token.walletAddress!!, contractAddress)
            "TRX" -> repository.getTronTransactions(walletKey, contractAddress)
            "MATIC" -> repository.getEthLikeTokenTransactions(ApiHosts.polygonscan, token.walletAddress!!, "YOUR_POLYGONSCAN_API_KEY", "MATIC", contractAddress)
            "AVAX" -> repository.getEthLikeTokenTransactions(ApiHosts.snowtrace, token.walletAddress!!, "YOUR_SNOWTRACE_API_KEY", "AVAX", contractAddress)
            "FTM" -> repository.getEthLikeTokenTransactions(ApiHosts.ftmscan, token.walletAddress!!, "YOUR_FTMSCAN_API_KEY", "FTM", contractAddress)
            "ETH (OPTIMISM)" -> repository.getEthLikeTokenTransactions(ApiHosts.optimisticEtherscan, token.walletAddress!!, "YOUR_OPTIMISTIC_ETHERSCAN_API_KEY", "ETH (OPTIMISM)", contractAddress)
            else -> emptyList()
        }
        // Success is emitted even for an empty list, so a collector cannot tell an unmatched
        // network from one with no transfers.
        emit(Resource.Success(list))
        // Returning keeps the native-coin branch below from also running for contract tokens.
        return
    }
    // TRX uses the wallet key rather than token.walletAddress. BNB and TRX reuse the
    // token-transfer calls with a null contract address.
    when (token.netwok) {
        "BTC" -> {
            // BTC history is fetched for an address derived from walletKey, so token.walletAddress
            // is never read on this path.
            val btcAddress = repository.deriveBtcAddress(walletKey)
            emit(Resource.Success(repository.getBtcTransactions(btcAddress)))
        }
        "BNB" -> emit(Resource.Success(repository.getBnbTransactions(token.walletAddress!!, null)))
        "TRX" -> emit(Resource.Success(repository.getTronTransactions(walletKey, null)))
        "ETH" -> emit(Resource.Success(repository.getEthTransactions(ApiHosts.etherscan, token.walletAddress!!, "YOUR_ETHERSCAN_API_KEY", "ETH")))
        "ETH (OPTIMISM)" -> emit(Resource.Success(repository.getEthTransactions(ApiHosts.optimisticEtherscan, token.walletAddress!!, "YOUR_OPTIMISTIC_ETHERSCAN_API_KEY", "ETH (OPTIMISM)")))
        "ETH (Arbitrum)" -> emit(Resource.Success(repository.getEthTransactions(ApiHosts.arbiscan, token.walletAddress!!, "YOUR_ARBISCAN_API_KEY", "ETH (Arbitrum)")))
        "MATIC" -> emit(Resource.Success(repository.getEthTransactions(ApiHosts.polygonscan, token.walletAddress!!, "YOUR_POLYGONSCAN_API_KEY", "MATIC")))
        "AVAX" -> emit(Resource.Success(repository.getEthTransactions(ApiHosts.snowtrace, token.walletAddress!!, "YOUR_SNOWTRACE_API_KEY", "AVAX")))
        "FTM" -> emit(Resource.Success(repository.getEthTransactions(ApiHosts.ftmscan, token.walletAddress!!, "YOUR_FTMSCAN_API_KEY", "FTM")))
    }
}
