/*
 * Reads the wallet's ETH balance from the Ethereum RPC host and sends the result into a channel.
 * run builds a web3j client, asks for the balance at the latest block for the credentials'
 * address, converts it from wei to ether and sends Success, while any exception in that step is
 * logged and sent as Error.
 */
package com.walletconnect

import org.web3j.crypto.Credentials
import org.web3j.protocol.http.HttpService
import org.web3j.utils.Convert
import org.web3j.protocol.core.DefaultBlockParameterName
import android.util.Log
import com.ixmerex.domain.model.Wallet
import java.math.BigDecimal
import kotlinx.coroutines.channels.SendChannel

internal class EthBalanceFetcher(
    private val wallet: Wallet,
    private val repo: WalletRepositoryImpl,
    private val channel: SendChannel<Resource<BigDecimal>>
) {
    suspend fun run() {
        val web3 = Web3Factory.create(
            HttpService(ApiHosts.ethRpc)
        )
        // This cast sits outside the try, so a failed cast propagates instead of being sent as
        // Error.
        val creds = wallet.credentials as Credentials
        try {
            val ethBalance = web3.ethGetBalance(
                creds.address,
                DefaultBlockParameterName.LATEST
            ).sendAsync().get()
            // Wei to ether, e.g. 1500000000000000000 wei becomes 1.5.
            val balanceInEth = Convert.fromWei(
                ethBalance.balance.toString(),
                Convert.Unit.ETHER
            )
            Log.i(repo.TAG, "onCreate: $balanceInEth")
            channel.send(Resource.Success(balanceInEth))
        } catch (e: Exception) {
            Log.i(repo.TAG, "onCreate: ${e.message}")
            channel.send(Resource.Error(e.localizedMessage ?: "error in get"))
        }
    }
}
