/*
 * Stores a token for a wallet in the local token table. The entity is built from the token, and
 * the wallet address falls back to the parameter when the token has none. Failures are reported to
 * the collector as an error message.
 */
package com.walletconnect

import android.util.Log
import com.ixmerex.data.local.entity.TokenEntity
import com.ixmerex.domain.model.Token
import kotlinx.coroutines.flow.FlowCollector

class InsertCustomTokenFlow(private val repository: WalletRepositoryImpl, private val token: Token, private val walletAddress: String?){
    suspend operator fun invoke (flowCollector: FlowCollector<Result<Unit>>){
        try {
            Log.e(repository.TAG, "insertCustomToken $token")
            Log.e(repository.TAG, "insertCustomToken $walletAddress")
            // the fourth constructor parameter keeps its default value
            val tokenEntity =
                TokenEntity(
                    token.symbol!!,
                    token.contractAddress ?: "",
                    token.netwok,
                    walletAddress = token.walletAddress ?: walletAddress!!,
                    decimal = token.decimals,
                    isCustom = token.isCustom,
                    isAdded = token.isAdded
                )
            // Reaching this point requires a non-null symbol and a wallet address from either the
            // token or the parameter; otherwise the null assertion throws and the catch emits an
            // error.
            Log.e(repository.TAG, "insertCustomToken $tokenEntity")
            repository.tokenDao.insertToken(tokenEntity)
        }catch (e: Exception){
            Log.e(repository.TAG, "error in custom insert " + e)
            flowCollector.emit(Result.Error(e.localizedMessage ?: "error in insert"))
        }
    }
}
