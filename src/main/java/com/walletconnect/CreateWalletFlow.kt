/*
 * Derives Ethereum credentials from a mnemonic and reports progress to a flow collector: loading
 * first, then either the credentials or an error message.
 */
package com.walletconnect

import org.web3j.crypto.Credentials
import org.web3j.crypto.MnemonicUtils
import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

class CreateWalletFlow(private val repository: WalletRepositoryImpl, private val mnemonic: String) {
    suspend operator fun invoke(flowCollector: FlowCollector<Result<Credentials>>) {
        flowCollector.emit(Result.Loading)
        try {
            // The null passphrase makes the seed depend on the mnemonic alone, so the same words
            // always give the same wallet.
            val seed = MnemonicUtils.generateSeed(mnemonic, null)
            val master = org.web3j.crypto.Bip32ECKeyPair.generateKeyPair(seed)
            val ethKeypair = repository.deriveEthKeyPair(master)
            val etherWallet = Credentials.create(ethKeypair)
            Log.i(repository.TAG, "createWallet: ${etherWallet.address}")
            flowCollector.emit(Result.Success(etherWallet))
        } catch (e: Exception) {
            flowCollector.emit(
                Result.Error(
                    e.localizedMessage ?: "unknown error"
                )
            )
        }
    }
}
