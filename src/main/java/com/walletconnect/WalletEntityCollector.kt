/*
 * Turns stored wallet entities into wallets with signing credentials. Each entity's mnemonic seeds
 * a BIP32 master key, the repository derives the Ethereum key pair from it, and the resulting
 * wallet goes downstream as Success.
 */
package com.walletconnect

import com.ixmerex.data.local.entity.WalletEntity
import com.ixmerex.data.local.entity.toWallet
import com.ixmerex.domain.model.Wallet
import kotlinx.coroutines.flow.FlowCollector
import org.web3j.crypto.Bip32ECKeyPair
import org.web3j.crypto.Credentials
import org.web3j.crypto.MnemonicUtils

private class WalletEntityCollector(
    private val repo: WalletRepositoryImpl,
    private val collector: FlowCollector<Resource<Wallet>>
) : FlowCollector<WalletEntity> {
    override suspend fun emit(value: WalletEntity) {
        val entity = value
        val mnemonicItem = entity.mnemonic
        // Trimmed because stray whitespace would give a different seed and addresses.
        val seed = MnemonicUtils.generateSeed(mnemonicItem.trim(), null)
        val masterKeyPair = Bip32ECKeyPair.generateKeyPair(seed)
        val ethPair = repo.deriveEthKeyPair(masterKeyPair)
        val creds = Credentials.create(ethPair)
        val gggWallet = entity.toWallet(creds)
        collector.emit(Resource.Success(gggWallet))
    }
}
