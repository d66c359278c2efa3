package com.walletconnect

import com.ixmerex.domain.model.AppVersion
import com.ixmerex.domain.model.Asset
import com.ixmerex.domain.model.BitcoinFee
import com.ixmerex.domain.model.BtcUtxo
import com.ixmerex.domain.model.Token
import com.ixmerex.domain.model.Transaction
import com.ixmerex.domain.model.Wallet
import com.ixmerex.domain.model.Web3Rpc
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.flow.Flow

/** The wallet repository (shrunk name ad5) that [WalletRepositoryImpl] implements. */
typealias WalletRepository = ad5

/**
 * Implementers supply only the named members. The short members below have bodies that forward,
 * and overriding one would make it differ from its named twin.
 */
interface ad5 {
    fun getWeb3Rpc(): Flow<Result<Web3Rpc>>

    fun getTransactionsByNetwork(walletAddress: String, networkName: String): Flow<Result<List<Transaction>>>

    fun insertTransaction(transaction: Transaction): Flow<Result<Unit>>

    fun getWalletTransactions(walletAddress: String): Flow<Result<List<Transaction>>>

    fun getNetworkStatus(networkName: String): Flow<Result<Any?>>

    fun getAllTransactions(): Flow<Result<List<Transaction>>>

    fun insertWallet(wallet: Wallet): Flow<Result<Unit>>

    fun estimateTokenFee(userToken: Token, wallet: Wallet, contractAddress: String?): Flow<Result<String>>

    /**
     * These token lists have no Result wrapper, unlike most members, so a collector never gets a
     * Result.failure from them.
     */
    fun getConstantTokens(network: String, walletAddress: String?): Flow<List<Token>>

    fun getWalletTokenBalance(wallet: Wallet, tokenList: ArrayList<Token>): Flow<Result<Token>>

    fun getUserToken(network: String, wallet: Wallet, isTron: Boolean): Flow<Result<List<Token>>>

    fun getAllWalletTokens(walletAddress: String): Flow<Result<List<Token>>>

    fun getAllWallets(): Flow<Result<List<Wallet>>>

    fun updateSelectedWallet(walletId: Int): Flow<Result<Unit>>

    fun getLastWallet(): Flow<Result<Wallet>>

    fun getAppVersion(): Flow<Result<AppVersion>>

    /**
     * These return plain values, not flows, so they run on the caller's thread.
     */
    fun checkMnemonicExist(mnemonic: String): Int

    fun getWalletAddress(wallet: Wallet, network: String): String

    fun attachWalletAddress(token: Token, mnemonic: String): Token

    fun getTransactionCount(walletName: String, address: String): Flow<Result<Long>>

    fun getEthBlockBookTransactions(address: String): Flow<Result<List<Transaction>?>>

    fun sendEvmTransaction(chainId: String, network: String, wallet: Wallet, transaction: Transaction): Flow<Result<String?>>

    fun sendTokenTransaction(wallet: Wallet, transaction: Transaction, token: Token): Flow<Result<String?>>

    fun sendCoins(wallet: Wallet, network: String, routerAddress: String): Flow<Result<String?>>

    fun getNetworkBalanceInfo(network: String, isTron: Boolean): Flow<Result<Pair<BigDecimal, BigInteger?>>>

    fun getWalletBalance(wallet: Wallet, contractAddress: String): Flow<Result<Pair<BigDecimal, BigInteger?>>>

    fun getBnbTransactionFlow(mnemonic: String, amount: String): Flow<Result<String>>

    fun calculateBitcoinFee(): Flow<Result<BitcoinFee>>

    fun isValidAddress(address: String): Boolean

    fun getTokenBalances(tokens: List<Token>, walletAddress: String, network: String): Flow<Result<Any?>>

    fun getTokenTransactions(token: Token, mnemonic: String): Flow<Result<List<Transaction>>>

    fun getTronEstimatedBandwidthAndEnergy(seed: String, transaction: Transaction, token: Token?): Flow<Result<Pair<Long?, Long?>>>

    fun getNativeBalance(wallet: Wallet): Flow<Result<BigDecimal>>

    fun getNativeBalanceUpdates(wallet: Wallet): Flow<Result<BigDecimal>>

    fun getAccountBalance(mnemonic: String, accountAddress: String): Flow<Result<String?>>

    fun getTokenGasFee(userToken: Token, wallet: Wallet, receiverAddress: String?): Flow<Result<Any?>>

    fun deposit(wallet: Wallet, amount: String, networkName: String?): Flow<Result<String?>>

    fun getTokenBalance(userToken: Token, walletAddress: String): Flow<Result<Any?>>

    fun broadcastTransaction(wallet: Wallet, transaction: Transaction): Flow<Result<String?>>

    fun getUtxos(walletAddress: String): Flow<Result<List<BtcUtxo>>>

    fun createBtcTransaction(
        senderAddress: String,
        recipientAddress: String,
        amount: Long,
        mnemonic: String,
        availableUtxos: ArrayList<BtcUtxo>,
        btcPriceSatoshis: Long,
        feeSatoshi: Long,
    ): Flow<Result<Any?>>

    fun getAssets(wallet: Wallet): Flow<Result<Asset>>

    fun getWalletTokenList(wallet: Wallet): Flow<List<Token>>

    fun getDefaultWalletTokens(wallet: Wallet): Flow<List<Token>>

    fun getNetworkTokenBalance(wallet: Wallet, network: String): Flow<Result<Any?>>

    // The shrunk names the view model and the screens call, each the same member as its readable twin above.
    fun K(): Flow<Result<List<Wallet>>> = getAllWallets()

    fun t(): Flow<Result<Wallet>> = getLastWallet()

    /**
     * A null wallet throws NullPointerException before the repository is reached. The third value
     * may be null and goes on as receiverAddress.
     */
    fun g(token: Token, wallet: Wallet?, network: String?): Flow<Result<Any?>> = getTokenGasFee(token, wallet!!, network)

    /**
     * The fifth and sixth values go to btcPriceSatoshis and feeSatoshi, in that order. A null
     * address or recipient throws.
     */
    fun A(
        address: String?,
        recipient: String?,
        amount: Long,
        mnemonic: String,
        utxos: ArrayList<BtcUtxo>,
        fee: Long,
        balance: Long
    ): Flow<Result<Any?>> = createBtcTransaction(address!!, recipient!!, amount, mnemonic, utxos, fee, balance)

    /**
     * The value is passed as networkName; null throws NullPointerException.
     */
    fun e(mnemonic: String?): Flow<Result<Any?>> = getNetworkStatus(mnemonic!!)

    /**
     * A null wallet or amount throws; networkName may be null.
     */
    fun r(wallet: Wallet?, amount: String?, networkName: String?): Flow<Result<String?>> = deposit(wallet!!, amount!!, networkName)

    /**
     * All three must be non-null, or NullPointerException is thrown here.
     */
    fun F(wallet: Wallet?, network: String?, routerAddress: String?): Flow<Result<String?>> = sendCoins(wallet!!, network!!, routerAddress!!)

    fun P(walletAddress: String): Flow<Result<List<Token>>> = getAllWalletTokens(walletAddress)

    fun b(network: String, walletAddress: String?): Flow<List<Token>> = getConstantTokens(network, walletAddress)

    fun q(network: String, isTron: Boolean): Flow<Result<Pair<BigDecimal, BigInteger?>>> = getNetworkBalanceInfo(network, isTron)

    fun u(token: Token, mnemonic: String): Token = attachWalletAddress(token, mnemonic)

    fun J(mnemonic: String, accountAddress: String): Flow<Result<String?>> = getAccountBalance(mnemonic, accountAddress)

    fun m(network: String, wallet: Wallet, isTron: Boolean): Flow<Result<List<Token>>> = getUserToken(network, wallet, isTron)

    /**
     * A null amount becomes an empty string instead of throwing.
     */
    fun c(mnemonic: String, amount: String?): Flow<Result<String>> = getBnbTransactionFlow(mnemonic, amount.orEmpty())

    fun x(tokens: List<Token>, walletAddress: String, network: String): Flow<Result<Any?>> = getTokenBalances(tokens, walletAddress, network)

    /**
     * A null wallet throws NullPointerException.
     */
    fun n(wallet: Wallet?): Flow<Result<Asset>> = getAssets(wallet!!)

    /**
     * A null token throws, even though the parameter type allows null.
     */
    fun L(wallet: Wallet, transaction: Transaction, token: Token?): Flow<Result<String?>> = sendTokenTransaction(wallet, transaction, token!!)

    fun w(wallet: Wallet, transaction: Transaction): Flow<Result<String?>> = broadcastTransaction(wallet, transaction)

    /**
     * A null wallet or transaction throws NullPointerException.
     */
    fun G(chainId: String, network: String, wallet: Wallet?, transaction: Transaction?): Flow<Result<String?>> =
        sendEvmTransaction(chainId, network, wallet!!, transaction!!)

    fun k(walletAddress: String): Flow<Result<List<Transaction>>> = getWalletTransactions(walletAddress)

    fun v(wallet: Wallet): Flow<List<Token>> = getWalletTokenList(wallet)

    fun H(walletName: String, address: String): Flow<Result<Long>> = getTransactionCount(walletName, address)

    /**
     * s forwards to getNativeBalanceUpdates, while a below forwards to getNativeBalance.
     */
    fun s(wallet: Wallet): Flow<Result<BigDecimal>> = getNativeBalanceUpdates(wallet)

    fun a(wallet: Wallet): Flow<Result<BigDecimal>> = getNativeBalance(wallet)

    fun I(walletId: Int): Flow<Result<Unit>> = updateSelectedWallet(walletId)

    /**
     * Returns the same flow as k and getWalletTransactions for the same address.
     */
    fun observeTransactions(walletAddress: String): Flow<Result<List<Transaction>>> = getWalletTransactions(walletAddress)
}
