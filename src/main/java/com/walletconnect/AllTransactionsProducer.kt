/*
 * Collects one wallet's transaction history from several chains into a single channel. It sends
 * Loading first, then launches one child coroutine per chain, and each child sends its own
 * Result.Success list when it finishes, so a consumer receives several partial lists in no fixed
 * order. The EVM-style chains query by the given address. TRX and BTC instead derive their own
 * addresses from the mnemonic before calling TronGrid and mempool. Only the TRX and BTC blocks
 * catch exceptions, and they report a failure as an empty Success list.
 */
package com.walletconnect

import android.util.Log
import com.ixmerex.data.remote.dto.toTransaction
import com.ixmerex.domain.model.Transaction
import java.math.BigInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import org.bitcoinj.core.ECKey
import org.bitcoinj.core.NetworkParameters
import org.bitcoinj.core.Utils
import org.bitcoinj.crypto.ChildNumber
import org.bitcoinj.crypto.DeterministicKey
import org.bitcoinj.crypto.LazyECPoint as EcKeyWrapper
import org.bitcoinj.core.Address as BtcAddressFactory
import org.bitcoinj.params.MainNetParams as BtcNetwork
import org.bitcoinj.script.Script
import org.bitcoinj.wallet.DeterministicSeed

/**
 * The address argument is used only for the EVM-style chains, while the mnemonic is used only to
 * derive the TRX and BTC addresses.
 */
suspend fun ProducerScope<Result<List<Transaction>>>.AllTransactionsProducer(walletRepository: WalletRepositoryImpl,address: String,mnemonic: String) {
    // This send happens before any child is launched, so Loading always reaches the consumer ahead
    // of every chain's result.
    send(Result.Loading)

    //ETH
    launch {  EtherscanTransactionsProducer(walletRepository,address,this@AllTransactionsProducer)  }

    //BNB
    launch {   BnbTransactionsProducer(walletRepository,address,this@AllTransactionsProducer) }

    //polygon
    launch {   PolygonTransactionsProducer(walletRepository,address,this@AllTransactionsProducer)}

    //ftm
    launch {  FantomTransactionsProducer(walletRepository,address,this@AllTransactionsProducer) }

    //AVAX
    launch {
        // The AVAX history goes through the same Etherscan-style repository call as ETH, pointed
        // at the snowtrace host.
        val transactions =   walletRepository.getEthTransactions(
            baseUrl = ApiHosts.snowtrace,
            walletAddress = address,
            apiKey = "YOUR_SNOWTRACE_API_KEY",
            network = "AVAX"
        )
        // This block has no try/catch, so any exception from the call above propagates out of this
        // child coroutine.
        send(Result.Success(transactions))
    }

    //optimism
    launch {
        val transactions =   walletRepository.getEthTransactions(
            baseUrl = ApiHosts.optimisticEtherscan,
            walletAddress = address,
            apiKey = "YOUR_OPTIMISM_ETHERSCAN_API_KEY",
            network = "ETH (OPTIMISM)"
        )
        send(Result.Success(transactions))
    }

    launch {
        //TRX
        try {
            // This delay starts the TRX derivation and request half a second after this child
            // starts.
            delay(500)
            val tronWallet = walletRepository.getTronWallet(mnemonic.trim())
            val tronAddress = tronWallet.wallet.getAddress()
            Log.e(walletRepository.TAG, "tron_address $tronAddress");

            tronWallet.derivationPath()

            // The path is appended directly after the host, so ApiHosts.tronGrid must end with a
            // slash.
            val url = "${ApiHosts.tronGrid}v1/accounts/$tronAddress/transactions"
            // The request asks TronGrid for at most 12 transactions.
            val response =  walletRepository.apiService.getTronTransactions(url = url, apiKey = "YOUR_TRONGRID_API_KEY",limit = "12")

            Log.e(walletRepository.TAG, "tron_response $response");

            // When success is false, this child sends nothing at all, so the consumer gets no TRX
            // entry.
            if (response.success) {
                val transactions = ArrayList<Transaction>()

                for (txDto in response.data) {
                    // toTransaction may return null, and those entries are dropped, so the list
                    // can be shorter than response.data.
                    val transaction = txDto.toTransaction(tronAddress, "TRX")
                    if (transaction != null) {
                        transactions.add(transaction)
                    }
                }

                // ✅ بعد از جمع‌آوری داده‌ها، اینجا چاپ می‌کنیم
                Log.e(walletRepository.TAG, "tron_Transactions " + transactions.size + " " + transactions)

                send(Result.Success(transactions))
            }
        }catch (e: Exception) {
            Log.e(walletRepository.TAG, "getTransaction error TRX: ${e.message}")
            // A failure is reported as an empty Success rather than an Error, so the consumer
            // cannot tell it apart from an account with no history.
            send(Result.Success(emptyList()))
        }
    }

    //BTC
    launch {
        try {
            val params = BtcNetwork.get()
            // With P2WPKH, the address built below is a native segwit address.
            val script = BtcScript.ScriptTypes.P2WPKH

            // The mnemonic is trimmed, matching the TRX path, and the current time in seconds is
            // passed as the second argument.
            val walletSeed = WalletSeed(mnemonic.trim(), System.currentTimeMillis() / 1000)
            val btcWallet = Wallet.k(params, walletSeed, WalletRepositoryImpl.BTC_DERIVATION_PATH)


            // o() returns the wallet's current receive key, and h() returns that key's private key
            // as hex.
            val hexPrv = btcWallet.o().h()
            val privateKeyBytes = Encoders.HEX.decode(hexPrv)
            // Signum 1 keeps the value positive even when the first byte has its high bit set.
            val biPrv = BigInteger(1, privateKeyBytes)
            // Only the compressed flag of this point is used later, because the ECKey helper at
            // the bottom rebuilds the key from the private value.
            val pubKeyPoint = ECKey.publicPointFromPrivate(biPrv)
            val ecKey = EcKeyWrapper(pubKeyPoint, true)


            // rebuild the key from the raw private key and derive its segwit address
            val address = BtcAddressFactory.fromKey( params,
                ECKey(
                    biPrv,
                    ecKey),
                script)
                .toString()

            Log.e(walletRepository.TAG, "mempool transaction: wallet is $address");

            // The mempool host must also end with a slash for this path to form.
            val url = "${ApiHosts.btcMempool}api/address/$address/txs"

            val response = walletRepository.apiService.getBtcMempoolTransactions(
                url = url,
            )

            val transactions = ArrayList<Transaction>()
            for (txDto in response) {
                val transaction = txDto.toTransaction(address, "BTC")
                if (transaction != null) {
                    transactions.add(transaction)
                }
            }
            Log.i(walletRepository.TAG, "mempool transaction: response after map $transactions");
            send(Result.Success(transactions))
        } catch (e: Exception) {
            Log.e(walletRepository.TAG, "getTransaction error BTC: ${e.message}")
           // As with TRX, a BTC error becomes an empty Success list.
           send(Result.Success(emptyList()))
        }
    }
}

// bitcoinj under the shapes this file calls it by.
private object BtcScript {
    object ScriptTypes {
        val P2WPKH = Script.ScriptType.P2WPKH
    }
}

/**
 * This shadows nothing and simply returns the current receive key of a bitcoinj wallet.
 */
private fun org.bitcoinj.wallet.Wallet.o(): DeterministicKey = currentReceiveKey()

private fun DeterministicKey.h(): String = privateKeyAsHex

/**
 * The point itself is ignored, and ECKey.fromPrivate recomputes the public key from privateKey
 * using only the compression flag.
 */
private fun ECKey(privateKey: BigInteger, publicPoint: EcKeyWrapper): ECKey = ECKey.fromPrivate(privateKey, publicPoint.isCompressed)
