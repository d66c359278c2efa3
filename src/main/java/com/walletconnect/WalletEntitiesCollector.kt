/*
 * Turns each emitted list of stored wallet rows into domain wallets. For every row, it rebuilds
 * credentials from the row's mnemonic and sends the whole list as one Success on the producer
 * channel.
 */
package com.walletconnect

import android.util.Log
import com.ixmerex.data.local.entity.WalletEntity
import com.ixmerex.data.local.entity.toWallet
import com.ixmerex.domain.model.Wallet
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import org.web3j.crypto.Bip32ECKeyPair
import org.web3j.crypto.Credentials as WalletCredentials
import org.web3j.crypto.MnemonicUtils as MnemonicHelper

class WalletEntitiesCollector(
    private val producer: ProducerScope<Result<List<Wallet>>>,
    private val walletRepository: WalletRepositoryImpl
) : FlowCollector<List<WalletEntity>> {
    override suspend fun emit(value: List<WalletEntity>) {
        val wallet = value.mapTo(mutableListOf()) { entity ->
            val normalMnemonic = entity.mnemonic.trim()
            // Whitespace is trimmed before seeding, and the null passphrase means no extra
            // passphrase is mixed into the seed.
            val masterKeyPair = Bip32ECKeyPair.generateKeyPair(
                MnemonicHelper.generateSeed(normalMnemonic, null)
            )
            // The master key is passed to the repository's ETH derivation, and the resulting child
            // key pair backs the credentials below.
            val ethKeyPair: Bip32ECKeyPair = walletRepository.deriveEthKeyPair(masterKeyPair)
            Log.i(walletRepository.TAG,"getAllWallet: ${WalletCredentials.create(ethKeyPair).address}")

            val credentials = WalletCredentials.create(ethKeyPair)

            entity.toWallet(credentials)
        }
        // send suspends while the channel cannot accept the list, which in turn holds back the
        // upstream flow.
        producer.send(Result.Success(wallet))
    }
}
