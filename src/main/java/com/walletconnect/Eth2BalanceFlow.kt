/*
 * Reads the committed ETH balance of the zkSync mainnet account for the wallet's mnemonic and
 * streams it as Resource states: Loading, then either Success with the amount in ether or Error.
 * invoke opens a channelFlow and launches a producer coroutine that sends into that channel, so
 * the flow completes when produce returns.
 */
package com.walletconnect

import org.web3j.protocol.http.HttpService
import org.web3j.utils.Convert
import android.util.Log
import com.ixmerex.domain.model.Wallet
import io.zksync.domain.ChainId
import io.zksync.provider.Provider
import io.zksync.signer.DefaultEthSigner
import io.zksync.signer.ZkSigner
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import java.math.BigDecimal

class Eth2BalanceFlow(
    private val repository: WalletRepositoryImpl,
    private val wallet: Wallet
) {
    operator fun invoke() = channelFlow {
        // The same trimmed phrase feeds both the address derivation and the zkSync signer.
        val mnemonic = wallet.mnemonic.trim()
        launch {
            Eth2BalanceProducer(repository, mnemonic, this@channelFlow).produce()
        }
    }

    internal class Eth2BalanceProducer(
        private val repository: WalletRepositoryImpl,
        private val mnemonic: String,
        private val channel: SendChannel<Resource<BigDecimal>>,
    ) {
        suspend fun produce() {
            // This address is only logged; the zkSync wallet below gets its own address from its
            // signer.
            val credential = repository.deriveCredentials(mnemonic, WalletRepositoryImpl.ETH_DERIVATION_PATH).address
            Log.i(repository.TAG, "eth2 credential: $credential")
            Log.e(repository.TAG, "eth2 mnemonic: ***")
            channel.send(Resource.Loading)
            val web3 = Web3Factory.create(
                HttpService(ApiHosts.ethRpc)
            )
            try {
                val ethSigner = DefaultEthSigner.fromMnemonic(web3, mnemonic)
                val chainId = ChainId.Mainnet
                val zkSigner = ZkSigner.fromEthSigner(ethSigner, chainId)
                val provider =
                    Provider.defaultProvider(chainId)
                val zkWallet = createZkSyncWallet(ethSigner, zkSigner, provider)
                Log.i(
                    repository.TAG,
                    "eth2 balance: in if ${zkWallet.address}"
                )
                // An account with no ETH entry in its committed balances reports zero rather than
                // reaching the !! below.
                if (zkWallet.state.committed.balances["ETH"] == null) {
                    channel.send(Resource.Success(BigDecimal("0")))
                    return
                }
                val ethBalance = zkWallet.state.committed.balances["ETH"]!!
                // fromWei divides by 10^18, so 1500000000000000000 wei becomes 1.5.
                val amountEth = Convert.fromWei(ethBalance, Convert.Unit.ETHER).toString()
                Log.i(repository.TAG, "eth2 balance: $amountEth")
                channel.send(Resource.Success(amountEth.toBigDecimal()))
            } catch (e: Exception) {
                channel.send(
                    Resource.Error(
                        e.localizedMessage ?: "error in get data eth2 "
                    )
                )
            }

        }
    }
}
