package com.walletconnect

import org.tron.trident.abi.datatypes.Function
import org.tron.trident.core.ApiWrapper
import org.tron.trident.core.Constant
import org.tron.trident.core.contract.Contract
import org.tron.trident.core.contract.Trc20Contract
import org.tron.trident.proto.Response
import org.tron.trident.utils.Base58Check

/**
 * The TRON node client the wallet repository builds from a hex private key: trident's ApiWrapper on
 * the TronGrid main net. -Dixmerex.tron.grpc and -Dixmerex.tron.grpcSolidity point it at another node.
 */
class TronClient(hexPrivateKey: String) : ApiWrapper(
    System.getProperty("ixmerex.tron.grpc", Constant.TRONGRID_MAIN_NET),
    System.getProperty("ixmerex.tron.grpcSolidity", Constant.TRONGRID_MAIN_NET_SOLIDITY),
    hexPrivateKey
) {
    /** An unsigned transfer of [amount] sun from [fromAddress] to [toAddress]. */
    fun createTransfer(amount: Long, fromAddress: String?, toAddress: String?): Response.TransactionExtention =
        transfer(fromAddress, toAddress, amount)

    /**
     * A constant call, so the node only simulates it and nothing is broadcast. The contract's
     * address bytes are encoded as base58 before trident's overload of the same name is called.
     */
    fun triggerConstantContract(ownerAddress: String?, contract: Contract, function: Function): Response.TransactionExtention =
        triggerConstantContract(ownerAddress, Base58Check.bytesToBase58(contract.cntrAddr.toByteArray()), function)

    /**
     * Thin alias of getAccount; the balance it returns is in sun, where 1 TRX is 1,000,000 sun.
     */
    fun getTronAccount(address: String) = getAccount(address)

    /**
     * Thin alias of getAccountResource, which gives bandwidth and energy limits and use; these
     * decide whether a send burns TRX for fees.
     */
    fun getTronAccountResource(address: String) = getAccountResource(address)

    /** The client itself, under the name the send flows reach it by. */
    val apiService: TronClient
        get() = this

    /** The base58 address of the client's key. */
    fun getAddress(): String = keyPair.toBase58CheckAddress()

    /** An unsigned transfer of [amount] sun from [fromAddress] to [toAddress]. */
    fun createTransaction(amount: Long, fromAddress: String?, toAddress: String?): Response.TransactionExtention =
        transfer(fromAddress, toAddress, amount)

    /** The client itself, as the history producer reaches it. */
    val wallet: TronClient
        get() = this

    /** The BIP44 path TRON keys are derived on (coin type 195). */
    fun derivationPath(): String = "m/44'/195'/0'/0/0"
}

/** A TRC20 token contract bound to its owner address and client (trident's Trc20Contract). */
class TronTokenContract(contract: Contract, ownerAddress: String, client: ApiWrapper) :
    Trc20Contract(contract, ownerAddress, client) {
    /** Sends [amount] raw token units to [toAddress] with a fee limit of [feeLimit] sun; returns the transaction id. */
    fun transfer(amount: Long, toAddress: String?, feeLimit: Long): String = transfer(toAddress, amount, 0, "", feeLimit)
}
