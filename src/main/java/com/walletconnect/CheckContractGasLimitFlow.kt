package com.walletconnect

import org.web3j.protocol.http.HttpService
import org.web3j.protocol.core.DefaultBlockParameterName
import android.util.Log
import com.ixmerex.domain.model.Token
import com.ixmerex.domain.model.Wallet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckContractGasLimitFlow(
    private val repository: WalletRepositoryImpl,
    private val token: Token,
    private val contractAddress: String,
    private val wallet: Wallet
) {
    /**
     * Always emits Loading first. Any exception afterwards ends the flow with an Error.
     */
    suspend operator fun invoke(): Flow<Resource<String>> = flow {
        emit(Resource.Loading)
        try {
            val rpcfromUrl = repository.getRpcUrl(token.netwok)
            val web3Client = Web3Factory.create(HttpService(rpcfromUrl))
            // Blocks on the async call. A null result, as an RPC error gives, ends in an Error.
            val contractCode = web3Client.ethGetCode(
                contractAddress,
                DefaultBlockParameterName.LATEST
            ).sendAsync().get().result
            Log.i(repository.TAG, "checkIsContractAndCalculateGasLimit: $contractCode")
            contractCode?.let { code ->
                Log.i(repository.TAG, "checkIsContractAndCalculateGasLimit: non null")
                // A code string of four characters or fewer is treated as no contract, so "0" is
                // emitted without estimating gas.
                if (code.length > 4) {
                    //record is contract and get gas limit
                    val estimatedGas = repository.getEstimatedGasLimit(
                        web3Client,
                        wallet,
                        contractAddress,
                        contractAddress,
                    )
                    emit(Resource.Success(estimatedGas))
                } else {
                    //record not contract
                    emit(Resource.Success("0"))
                }
            } ?: run {
                Log.i(repository.TAG, "checkIsContractAndCalculateGasLimit: null")
                emit(Resource.Error("No code read for $contractAddress"))
            }
        } catch (e: java.lang.Exception) {
            emit(Resource.Error(e.toString()))
        }
    }
}
