/*
 * Estimates the zkSync mainnet fee for a transfer from the wallet that a mnemonic derives, and
 * emits it in gwei as text, or an error message. A signer built from the mnemonic and an Ethereum
 * RPC client feeds a zkSync signer and wallet. The wallet's provider then answers the fee request.
 */
package com.walletconnect

import org.web3j.protocol.http.HttpService
import org.web3j.utils.Convert
import android.util.Log
import io.zksync.domain.ChainId
import io.zksync.domain.fee.TransactionFeeDetails
import io.zksync.domain.fee.TransactionFeeRequest
import io.zksync.domain.fee.TransactionType
import io.zksync.domain.token.Token
import io.zksync.signer.DefaultEthSigner
import io.zksync.signer.ZkSigner
import kotlinx.coroutines.flow.FlowCollector

class ZkSyncFeeFlow(private val repository: WalletRepositoryImpl, private val mnemonic: String, private val tokenAddress: String?) {
    suspend operator fun invoke(flowCollector: FlowCollector<Result<String>>){
        try {
            // Trimming removes surrounding whitespace before the words reach the signer.
            val signer = DefaultEthSigner.fromMnemonic(Web3Factory.build(HttpService(ApiHosts.ethRpc)), mnemonic.trim())
            val wallet = createZkSyncWallet(
                signer,
                ZkSigner.fromEthSigner(signer, ChainId.Mainnet),
                io.zksync.provider.Provider.defaultProvider(ChainId.Mainnet)
            )

            // A null token address falls back to the ETH token's address.
            val feeRequest: TransactionFeeRequest = TransactionFeeRequest.builder()
                .address(signer.address).transactionType(TransactionType.TRANSFER)
                .tokenIdentifier(tokenAddress ?: Token.createETH().address)
                .build()
            val fee: TransactionFeeDetails = wallet.provider.getTransactionFee(feeRequest)
            Log.e(repository.TAG, "zksync feeRequest $feeRequest")
            Log.e(repository.TAG, "zksync fee $fee")
            // The integer fee in wei is divided by 10^9; for example, 21000000000000 wei gives
            // 21000 gwei.
            flowCollector.emit(Result.Success(Convert.fromWei(fee.totalFeeInteger.toString(), Convert.Unit.GWEI).toString()))
        }
        catch (e: Exception){
            Log.e(repository.TAG, "Exception in getZksyncFee: $e")
            flowCollector.emit(Result.Error(e.message ?: "Cannot get fee"))
        }

    }
}
