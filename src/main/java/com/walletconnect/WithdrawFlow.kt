/*
 * Withdraws ETH or a token from the wallet's zkSync mainnet account to the signer's Ethereum
 * address, emitting Loading and then the withdrawal hash or an error message. It registers
 * BouncyCastle and builds the signer chain from the trimmed mnemonic. It then asks the provider
 * for the withdrawal fee in the same token and submits the signed withdrawal with the committed
 * nonce.
 */
package com.walletconnect

import android.util.Log
import com.ixmerex.domain.model.Wallet
import io.zksync.domain.ChainId
import io.zksync.domain.TimeRange
import io.zksync.domain.fee.TransactionFee
import io.zksync.domain.fee.TransactionFeeRequest
import io.zksync.domain.fee.TransactionType
import io.zksync.domain.token.Token
import io.zksync.provider.Provider
import io.zksync.signer.DefaultEthSigner
import io.zksync.signer.ZkSigner
import io.zksync.wallet.ZkSyncWallet
import kotlinx.coroutines.flow.flow
import org.web3j.protocol.http.HttpService
import java.math.BigDecimal

class WithdrawFlow(
    private val repository: WalletRepositoryImpl,
    private val wallet: Wallet,
    private val amount: String,
    private val tokenAddress: String?
) {
    operator fun invoke() = flow {
        Log.i(repository.TAG, "zksync withdraw $amount ")
        Log.i(repository.TAG, "zksync withdraw token $tokenAddress ")
        emit(Resource.Loading)
        // Runs before any signer below is created.
        WalletRepositoryImpl.registerBouncyCastle(repository)

        val mnemonic = wallet.mnemonic.trim()
        // This is created outside the try, so an exception here reaches the collector instead of
        // becoming an Error.
        val web3 = Web3Factory.createWeb3j(
            HttpService(ApiHosts.ethRpc)
        )
        try {
            val ethSigner = DefaultEthSigner.fromMnemonic(web3, mnemonic)
            val chainId = ChainId.Mainnet
            val zkSigner = ZkSigner.fromEthSigner(ethSigner, chainId)
            val provider = Provider.defaultProvider(chainId)
            val zkWallet = ZkSyncWallet.build(ethSigner, zkSigner, provider)
            Log.i(repository.TAG, "zksync withdraw ${zkWallet.address} ")
            // A null or empty address selects ETH. Any other address is looked up in zkSync's
            // token list.
            val token = if (tokenAddress.isNullOrEmpty()) Token.createETH()
            else zkWallet.tokens.getTokenByAddress(tokenAddress)
            val accountState = zkWallet.state
            val feeRequest = TransactionFeeRequest.builder()
                .address(accountState.address)
                .transactionType(TransactionType.WITHDRAW)
                .tokenIdentifier(token.address)
                .build()
            val fee = zkWallet.getProvider().getTransactionFee(feeRequest)
            // amount is a decimal string in whole units, scaled by token.decimals: "0.5" with 18
            // decimals becomes 500000000000000000, and toBigInteger drops any digits beyond that
            // precision. The fee is paid in the token being withdrawn, and the nonce comes from
            // the committed state read above.
            val withdrawHash = zkWallet.syncWithdraw(
                ethSigner.address,
                BigDecimal(amount).movePointRight(token.decimals).toBigInteger(),
                TransactionFee.builder().fee(fee.totalFeeInteger).feeToken(token.address).build(),
                accountState.committed.nonce,
                false,
                TimeRange()
            )
            Log.i(repository.TAG, "zksync withdrawHash $withdrawHash")
            emit(Resource.Success(withdrawHash))

        } catch (e: Exception) {
            Log.e(repository.TAG, "deposit: ${e.message}")
            emit(Resource.Error(e.message ?: "Error in Deposit"))
        }
    }
}
