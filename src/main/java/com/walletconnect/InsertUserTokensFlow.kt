/*
 * Writes a wallet's chosen token list to the local database through one DAO call that deletes the
 * existing tokens, unselects custom ones and inserts the new entities. Loading is emitted first. A
 * failure emits Error with the exception message, and success emits nothing further.
 */
package com.walletconnect

import android.util.Log
import com.ixmerex.data.local.entity.TokenEntity
import com.ixmerex.domain.model.Token
import kotlinx.coroutines.flow.FlowCollector

class InsertUserTokensFlow(
    private val walletRepository: WalletRepositoryImpl,
    private val tokens: List<Token>,
    private val walletAddress: String
) {
    suspend fun collect(collector: FlowCollector<Result<Unit>>) {
        collector.emit(Result.Loading)
        Log.e(walletRepository.TAG, "userTokens size: ${tokens.size}: $tokens")
        Log.e(walletRepository.TAG, "userTokens walletAddress: $walletAddress")

        try {
            // Each token is mapped before anything is written, so a null symbol or walletAddress
            // throws here and is caught below, leaving the database untouched by this call.
            val tokenEntities = tokens.map { token ->
                TokenEntity(
                    symbol = token.symbol!!,
                    contractAddress = token.contractAddress ?: "",
                    netwok = token.netwok,
                    walletAddress = token.walletAddress!!,
                    decimal = token.decimals,
                    isCustom = token.isCustom,
                    isAdded = token.isAdded
                )
            }
            Log.d(walletRepository.TAG, "userTokens_insert $tokenEntities")
            // The walletAddress property scopes the delete, while each entity keeps its own
            // token.walletAddress.
            walletRepository.tokenDao.deleteTokensAndUnselectCustomsAndInsertTokens(walletAddress,tokenEntities)
        } catch (e: Exception) {
            Log.e(walletRepository.TAG, "userTokens_insert_error $e")
            // When the exception has no localized message, this falls back to a fixed text.
            collector.emit(Result.Error(e.localizedMessage ?: "error in insert"))
        }
    }
}
