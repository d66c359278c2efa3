/*
 * Implements the app's WalletRepository over three sources: DAOs for wallets, tokens and
 * transactions, SharedPrefs for per-chain RPC endpoints, and remote calls through apiService plus
 * direct JSON-RPC via web3j, trident (TRON) and zkSync. A wallet row holds a mnemonic and a name,
 * and every key or address (EVM, TRON, BTC) is derived from that mnemonic when it is needed, using
 * the companion's BIP32 path helpers. Most public methods return a cold Flow that emits Loading
 * and then Success or Error. Many of them hand the work to separate flow classes that emit
 * Resource, and the resourceFlow and toResult adapters at the bottom turn that into Result. The
 * extension functions at the bottom expose the companion helpers as instance calls for those flow
 * classes.
 */
package com.walletconnect

import android.util.Log
import com.ixmerex.data.local.SharedPrefs
import com.ixmerex.data.local.dao.CoinDao
import com.ixmerex.data.local.dao.TokenDao
import com.ixmerex.data.local.dao.TransactionDao
import com.ixmerex.data.local.dao.WalletDao
import com.ixmerex.data.local.entity.TokenEntity
import com.ixmerex.data.local.entity.TransactionEntity
import com.ixmerex.data.local.entity.WalletEntity
import com.ixmerex.data.remote.dto.CoinDto
import com.ixmerex.data.remote.dto.EthScanDto
import com.ixmerex.data.remote.dto.toAppVersion
import com.ixmerex.data.remote.dto.toBitcoinFee
import com.ixmerex.data.remote.dto.toTransaction
import com.ixmerex.data.remote.dto.toWeb3Rpc
import com.ixmerex.domain.model.AppVersion
import com.ixmerex.domain.model.Asset
import com.ixmerex.domain.model.BitcoinFee
import com.ixmerex.domain.model.BtcUtxo
import com.ixmerex.domain.model.Token
import com.ixmerex.domain.model.Transaction
import com.ixmerex.domain.model.Web3Rpc
import com.ixmerex.domain.model.Wallet
import io.zksync.domain.ChainId
import io.zksync.ethereum.wrappers.ERC20
import io.zksync.signer.DefaultEthSigner
import io.zksync.signer.ZkSigner
import java.math.BigDecimal
import java.math.BigInteger
import java.security.Security
import java.util.Optional
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import org.bitcoinj.core.ECKey
import org.bitcoinj.wallet.Wallet as BtcWallet
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.web3j.crypto.Bip32ECKeyPair
import org.web3j.crypto.Credentials
import com.ixmerex.data.local.entity.toTransaction
import com.ixmerex.data.local.entity.toWallet
import org.bitcoinj.crypto.ChildNumber as KeyPathIndex
import org.bitcoinj.crypto.HDPath as HdKeyPath
import org.bitcoinj.crypto.LazyECPoint as EcKeyWrapper
import org.bitcoinj.core.Address as BtcAddressFactory
import com.ixmerex.data.local.entity.toToken
import org.bitcoinj.core.Utils
import org.bitcoinj.params.MainNetParams as BtcNetwork
import org.bitcoinj.script.Script
import org.bitcoinj.wallet.DeterministicSeed
import org.tron.trident.abi.TypeReference
import org.tron.trident.abi.datatypes.Address as AbiAddress
import org.tron.trident.abi.datatypes.Bool as AbiBool
import org.tron.trident.abi.datatypes.Function as TronFunction
import org.tron.trident.abi.datatypes.Type as AbiType
import org.tron.trident.abi.datatypes.generated.Uint256 as AbiUint256
import org.tron.trident.core.key.KeyPair
import org.tron.trident.core.contract.Trc20Contract
import org.web3j.crypto.MnemonicUtils as MnemonicSeed
import org.web3j.protocol.Web3j as Web3Factory
import org.web3j.protocol.Web3j as Web3Client
import org.web3j.protocol.core.DefaultBlockParameterName as BlockTag
import org.web3j.protocol.core.methods.request.Transaction as EthCallRequest
import org.web3j.protocol.http.HttpService as HttpRpcService
import org.web3j.tx.gas.DefaultGasProvider as DefaultGasLimits
import org.web3j.tx.gas.StaticGasProvider as FixedGasProvider
import org.web3j.utils.Convert
import io.zksync.wallet.ZkSyncWallet as ZkSyncWalletFactory

/**
 * All state lives in the injected DAOs, apiService and SharedPrefs; the class keeps no mutable
 * fields of its own, so every call rebuilds its RPC clients and keys from its arguments.
 */
class WalletRepositoryImpl(
    val walletDao: WalletDao,
    val transactionDao: TransactionDao,
    val apiService: ApiService,
    val tokenDao: TokenDao,
    val sharedPrefs: SharedPrefs,
    val coinDao: CoinDao
) : WalletRepository {
    /**
     * Log tag for this class; the companion's static helpers also read it through their c1
     * parameter.
     */
    val TAG = "WalletRepositoryImpl"

    /**
     * Maps a network label to a JSON-RPC URL. When no Web3Rpc has been stored in SharedPrefs, each
     * listed network falls back to a built-in public endpoint. Once one is stored, its field is
     * used, and the !! throws if that field is null. Labels are matched exactly, including case,
     * so "ETH (OPTIMISM)" and "ETH (Arbitrum)" have to be passed exactly as written. Any other
     * label, such as "ETH", "TRX" or null, gets ApiHosts.ethRpc.
     */
    fun getRpcUrl(network: String?): String {
        // Read once, so every branch below works from the same snapshot of the stored endpoints.
        val sharedWeb3Rpc = sharedPrefs.sharedWeb3Rpc
        val rpcUrl = ApiHosts.ethRpc

        return when (network) {
            "BNB" -> {
                if (sharedWeb3Rpc == null) "https://bsc-dataseed1.binance.org"
                else sharedWeb3Rpc.BSC!!
            }

            "MATIC" -> {
                if (sharedWeb3Rpc == null) "https://rpc.ankr.com/polygon"
                else sharedWeb3Rpc.POLYGON!!
            }

            "FTM" -> {
                if (sharedWeb3Rpc == null) "https://rpc.ankr.com/fantom"
                else sharedWeb3Rpc.FANTOM!!
            }

            "AVAX" -> {
                if (sharedWeb3Rpc == null) "https://api.avax.network/ext/bc/C/rpc"
                else sharedWeb3Rpc.AVALANCHE!!
            }

            "ETH (OPTIMISM)" -> {
                if (sharedWeb3Rpc == null) "https://optimism-mainnet.public.blastapi.io"
                else sharedWeb3Rpc.OPTIMISM!!
            }

            "ETH (Arbitrum)" -> {
                if (sharedWeb3Rpc == null) "https://rpc.ankr.com/arbitrum"
                else sharedWeb3Rpc.ARBITRUM!!
            }

            else -> {
                // Default for mainnet Ethereum and for every label that is not listed above.
                rpcUrl
            }
        }
    }

    /**
     * Holds chain constants, derivation paths and stateless helpers. The helpers that need the
     * repository take it as an explicit c1 argument, and the extension functions at the end of the
     * file let callers use them as instance methods.
     */
    companion object {
        /**
         * These are the EIP-155 chain IDs of Polygon, Fantom, Avalanche C-Chain, Optimism and
         * Arbitrum One mainnets.
         */
        const val POLYGON_CHAIN_ID: Long = 137
        const val FANTOM_CHAIN_ID: Long = 250
        const val AVALANCHE_CHAIN_ID: Long = 43114
        const val OPTIMISM_CHAIN_ID: Long = 10
        const val ARBITRUM_CHAIN_ID: Long = 42161
        // ETH_derivation_path
        @JvmField
        val ETH_DERIVATION_PATH =
            intArrayOf(44 or 0x80000000.toInt(), 60 or 0x80000000.toInt(), 0 or 0x80000000.toInt(), 0, 0)
        /**
         * This is the BIP44 path m/44'/195'/0'/0/0. 195 is TRON's SLIP-44 coin type. OR-ing
         * 0x80000000 sets the hardened bit on the first three levels, and the ETH path above
         * follows the same pattern with coin type 60.
         */
        val TRON_DERIVATION_PATH =
            intArrayOf(44 or 0x80000000.toInt(), 195 or 0x80000000.toInt(), 0 or 0x80000000.toInt(), 0, 0)
        /**
         * Purpose 84 is the BIP84 native SegWit scheme, which matches the P2WPKH script type used
         * when the address is built from this path.
         * It is the account m/84'/0'/0': bitcoinj's Wallet.fromSeed adds the receive chain and index, so
         * the first receive key is m/84'/0'/0'/0/0.
         */
        val BTC_DERIVATION_PATH =
            HdKeyPath.M(KeyPathIndex(84, true)).extend(
                KeyPathIndex(0, true),
                KeyPathIndex.ZERO_HARDENED
            )

        /**
         * Makes sure the JCA provider registered as "BC" is the full BouncyCastleProvider that the
         * signing libraries expect. If a different class is registered under that name, it is
         * removed and the library's provider is inserted at position 1, ahead of all others. If no
         * "BC" provider is registered at all, nothing changes.
         */
        fun registerBouncyCastle(repo: WalletRepositoryImpl) {
            val provider = Security.getProvider("BC")
            // A null provider skips the swap entirely, so this never adds BC where none existed.
            if (provider != null && provider.javaClass != BouncyCastleProvider::class.java) {
                Security.removeProvider("BC")
                Security.insertProviderAt(BouncyCastleProvider(), 1)
            }
        }

        /**
         * Builds the wallet's EVM identity. The BIP39 seed is made with no passphrase, the BIP32
         * master key comes from that seed, and the key at ETH_DERIVATION_PATH is wrapped in web3j
         * Credentials. Its address is the key under which token rows are stored and looked up. The
         * mnemonic is trimmed because the seed is computed from the exact text, so a stray leading
         * or trailing space would produce a different wallet.
         */
        fun createCredentials(mnemonic: String): Credentials {
            val masterKeyPair = Bip32ECKeyPair.generateKeyPair(MnemonicSeed.generateSeed(mnemonic.trim(), null))
            val credentials = Credentials.create(deriveEthKeyPair(masterKeyPair))
            return credentials
        }

        fun deriveEthKeyPair(masterKeyPair: Bip32ECKeyPair): Bip32ECKeyPair {
            return Bip32ECKeyPair.deriveKeyPair(masterKeyPair, ETH_DERIVATION_PATH)
        }

        /**
         * Produces the TRON address for the mnemonic. It derives the key at TRON_DERIVATION_PATH,
         * renders the private key as 64 hex digits, builds a trident KeyPair from them, and
         * returns that key pair's Base58Check address.
         */
        fun deriveTronAddress(mnemonic: String): String {
            val trimmedInput = mnemonic.trim()
            val b = deriveCredentials(trimmedInput, TRON_DERIVATION_PATH).ecKeyPair.privateKey.toString(16)
            // pad the hex private key to 64 characters
            val fixedPrivateKey = if (b.length < 64) {
                b.padStart(64, '0')
            } else {
                b
            }
            // The key string must be 64 hex digits before it is handed to KeyPair;
            // BigInteger.toString(16) drops leading zeros, so a key that comes back shorter than
            // 64 characters gets "0"s in front until it is 64 long.
            val private_key = KeyPair(fixedPrivateKey)
            // The address is computed from the key pair's public key, so the same mnemonic always
            // yields the same TRON address.
            return private_key.toBase58CheckAddress()
        }

        /**
         * General path derivation. Unlike createCredentials it does not trim, so callers pass an
         * already trimmed mnemonic; deriveTronAddress and getTronEstimatedBandwidthAndEnergy both
         * trim first.
         */
        fun deriveCredentials(mnemonic: String, derivationPath: IntArray): Credentials {
            return Credentials.create(
                Bip32ECKeyPair.deriveKeyPair(
                    Bip32ECKeyPair.generateKeyPair(MnemonicSeed.generateSeed(mnemonic, null)),
                    derivationPath
                )
            )
        }

        /**
         * Returns the BIP84 native SegWit address of the first receive key. bitcoinj builds a
         * deterministic wallet on the account path m/84'/0'/0', and a fresh wallet's current
         * receive key is m/84'/0'/0'/0/0. That key is turned back into a compressed ECKey and
         * encoded as P2WPKH on mainnet, which gives a bech32 address.
         */
        fun deriveBtcAddress(mnemonic: String): String {
            // The creation time only tells bitcoinj where scanning may start and does not enter
            // key derivation, so the address does not depend on when this runs. WalletSeed splits
            // the mnemonic on single spaces, so the words must be separated by exactly one space.
            val deterministicSeed = WalletSeed(mnemonic.trim(), System.currentTimeMillis() / 1000)
            val params = BtcNetwork.get()
            val scriptType = ScriptTypes.Kind.P2WPKH
            val masterKey = BtcWallet.fromSeed(params, deterministicSeed, BTC_DERIVATION_PATH)
            // This holds the receive key's private key as lowercase hex.
            val xpub = masterKey.currentReceiveKey().privateKeyAsHex
            val decoder = KeyEncoding.DECODER
            // The hex is decoded back to bytes, and BigInteger(1, …) reads them as a positive
            // number, so a key whose top bit is set does not become negative.
            val decodedPubKey = decoder.decode(xpub)
            val point = BigInteger(1, decodedPubKey)
            val pubKey = ECKey.publicPointFromPrivate(point)
            // The compressed form is required here, because P2WPKH addresses are defined only over
            // the 33-byte compressed public key.
            val p = ECKey.fromPrivate(point, true)
            val address = BtcAddressFactory.fromKey(params, p, scriptType).toString()
            return address
        }

        @JvmStatic @JvmName("loadTokenPrices") // the name the Java continuation (GetTokenPricesContinuation) calls
        suspend fun getTokenPrices(c1: WalletRepositoryImpl): List<CoinDto> {
            // Fetches the coin list from apiService. Any exception, including a failed cast to
            // ArrayList, is logged and returns an empty list, so callers cannot tell a failure
            // apart from an empty catalogue.
            return try {
                val prices = c1.apiService.getCoins() as ArrayList<CoinDto>
                prices
            } catch (e: Exception) {
                Log.i(c1.TAG, "getTokenPrices: " + e.localizedMessage)
                emptyList()
            }
        }

        /**
         * Reads the address's transactions from a mempool-style endpoint
         * (api/address/{address}/txs). Each DTO is converted relative to address, so the
         * conversion can tell sent from received, and mapNotNull drops any entry that converts to
         * null. Any failure is logged and returns an empty list.
         */
        suspend fun getBtcTransactions(c1: WalletRepositoryImpl, address: String): List<Transaction> {
            return try {
                val url = "${ApiHosts.btcMempool}api/address/$address/txs"
                val resposnse = c1.apiService.getBtcMempoolTransactions(url)
                val transactions = resposnse.mapNotNull { txDto ->
                    val tx = txDto.toTransaction(address, "BTC")
                    tx
                }
                transactions

            } catch (e: Exception) {
                Log.e(
                    c1.TAG,
                    "getTransaction error BTC: " + e.message
                )
                listOf()
            }
        }

        /**
         * Derives the BTC address the same way as deriveBtcAddress, but without trimming the
         * mnemonic, and asks blockcypher for its balance. The Token it returns carries the EVM
         * address from createCredentials as walletAddress. The BTC address is used only to build
         * the balance URL. On any failure the balance field is the string "Error" instead of a
         * number.
         */
        suspend fun generateBtcWallet(c1: WalletRepositoryImpl, coinImage: Int, mnemonic: String, network: String): Token {
            val deterministicSeed = WalletSeed(mnemonic, System.currentTimeMillis() / 1000)
            val params = BtcNetwork.get()
            val scriptType = ScriptTypes.Kind.P2WPKH
            val masterKey = BtcWallet.fromSeed(params, deterministicSeed, BTC_DERIVATION_PATH)
            val xpub = masterKey.currentReceiveKey().privateKeyAsHex
            val decoder = KeyEncoding.DECODER
            val decodedPubKey = decoder.decode(xpub)
            val point = BigInteger(1, decodedPubKey)
            val pubKey = ECKey.publicPointFromPrivate(point)
            val p = ECKey.fromPrivate(point, true)
            val address = BtcAddressFactory.fromKey(params, p, scriptType)
            try {
                val apiUrl = "${ApiHosts.blockcypher}/addrs/$address/balance"
                Log.i(c1.TAG, "generateBtcWallet: api url is $apiUrl")
                val response = c1.apiService.getBitcoinBalance(apiUrl)
                val satoshi = BigDecimal.valueOf(response.balance.toLong())
                // Dividing by a power of ten always terminates, so divide needs no rounding mode.
                // For example, 150000 satoshi / 10^8 = 0.0015 BTC.
                val btc = satoshi.divide(BigDecimal.TEN.pow(8))
                Log.i(c1.TAG, "generateBtcWallet:  satoshi$satoshi")
                Log.i(c1.TAG, "generateBtcWallet:  btc$btc")
                Log.i(c1.TAG, "generateBtcWallet:  pow${BigDecimal.TEN.pow(8)}")
                val ce = createCredentials(mnemonic)
                return Token(
                    symbol = "BTC", walletAddress = ce.address,
                    balance = btc.toString(),
                    netwok = network
                )

            } catch (e: Exception) {
                Log.e(c1.TAG, "generateBtcWallet: error api call ${e.localizedMessage}")
                return Token(
                    symbol = "BTC", walletAddress = createCredentials(mnemonic).address,
                    balance = "Error",
                    netwok = network
                )            }

        }

        /**
         * Fetches plain transfers ("txlist") for walletAddress from an Etherscan-style API at
         * apiUrl, converting each with the network label so the rows can be told apart later. The
         * message, result and count are logged first. Any exception, including a missing result,
         * is logged and returns an empty list.
         */
        suspend fun getEthTransactions(
            c1: WalletRepositoryImpl,
            apiUrl: String,
            walletAddress: String,
            apiKey: String,
            network: String
        ): List<Transaction> {
            try {
                val emptyResposne: EthScanDto
                emptyResposne = c1.apiService.getScanTransactions(
                    apiUrl,
                    "txlist",
                    walletAddress,
                    apiKey
                )
                Log.i(c1.TAG, "getTransaction $network: " + emptyResposne.message)
                Log.i(c1.TAG, "getTransaction $network: " + emptyResposne.result)
                Log.i(c1.TAG, "getTransaction $network: " + emptyResposne.result.size)
                val transactions = emptyResposne.result.map { txDto ->
                    txDto.toTransaction(walletAddress, network)
                }
                return transactions

            } catch (e: Exception) {
                Log.e(
                    c1.TAG,
                    "getTransaction error $network: " + e.message
                )
                return listOf()
            }
        }

        /**
         * Same as getEthTransactions but with action "tokentx" and a contract filter, so only
         * token transfers of that contract are returned. Failures are logged and give an empty
         * list.
         */
        suspend fun getEthLikeTokenTransactions(
            c1: WalletRepositoryImpl,
            apiUrl: String,
            walletAddress: String,
            apiKey: String,
            network: String,
            contractAddress: String
        ): List<Transaction> {
            try {
                val emptyResposne: EthScanDto
                emptyResposne = c1.apiService.getScanTransactions(
                    apiUrl,
                    "tokentx",
                    walletAddress,
                    apiKey,
                    contractAddress
                )
                val transactions = emptyResposne.result.map { txDto ->
                    txDto.toTransaction(walletAddress, network)
                }
                return transactions

            } catch (e: Exception) {
                Log.e(
                    c1.TAG,
                    "getEthLikeTokenTransactions: error ${e.localizedMessage}"
                )
                return emptyList<Transaction>()
            }
        }
    }


    /**
     * Loads the per-chain RPC configuration from rpc.json on the app-config host and emits it once
     * as Success, or as Error with the exception text. The flow completes after that single
     * result.
     */
    override fun getWeb3Rpc(): Flow<Result<Web3Rpc>> {
        return channelFlow {
            send(Result.Loading)
            try {
                val jsUrl = "${ApiHosts.appConfig}rpc.json"
                val web3Dto = apiService.fetchWeb3Rpc(jsUrl)
                send(Result.Success(web3Dto.toWeb3Rpc()))
            } catch (e: Exception) {
                send(Result.Error(e.localizedMessage ?: "error in fetch"))
            }
        }
    }

    /**
     * This body sends nothing itself. Whatever the flow emits comes from constructing
     * AllTransactionsProducer with the repository, address and network.
     */
    override fun getTransactionsByNetwork(
        walletAddress: String,
        networkName: String
    ): Flow<Result<List<Transaction>>> {
        return channelFlow {
            AllTransactionsProducer(this@WalletRepositoryImpl, walletAddress, networkName)
        }
    }

    /**
     * Stores one transaction under its sender. walletAdress is set to from, so
     * getWalletTransactions(from) will return the row. Each !! on from, to, value or type throws
     * inside the try when that field is null, which emits Error and inserts nothing.
     */
    override fun insertTransaction(transaction: Transaction): Flow<Result<Unit>> {
        return flow {
            emit(Result.Loading)
            try {
                transactionDao.insertTransaction(
                    transactionEntity = TransactionEntity(
                        from = transaction.from!!,
                        to = transaction.to!!,
                        txh = transaction.txh,
                        value = transaction.value!!,
                        type = transaction.type!!,
                        walletAdress = transaction.from!!,
                        token = transaction.token,
                        isSend = transaction.isSend,
                        timeStamp = transaction.timeStamp
                    )
                )
                emit(Result.Success(Unit))
            } catch (e: Exception) {
                emit(Result.Error(e.localizedMessage ?: "Error in insert"))
            }
        }
    }

    /**
     * Observes the DAO's rows for walletAddress and emits a new Success list every time they
     * change. The flow stays open as long as the DAO flow does. If the DAO throws, a single Error
     * is sent and the flow ends.
     */
    override fun getWalletTransactions(walletAddress: String): Flow<Result<List<Transaction>>> {
        return channelFlow {
            send(Result.Loading)
            try {
                transactionDao.getWalletTransactions(walletAddress).collect { entities ->
                    send(Result.Success(entities.map { it.toTransaction() }))
                }
            } catch (e: Exception) {
                send(Result.Error(e.localizedMessage ?: "error in fetch"))
            }
        }
    }

    /**
     * All emissions come from CreateWalletFlow, which is invoked with this flow's collector and
     * the network name.
     */
    override fun getNetworkStatus(networkName: String): Flow<Result<Any?>> {
        return flow {
            CreateWalletFlow(this@WalletRepositoryImpl, networkName).invoke(this)

        }
    }

    /**
     * Same pattern as getWalletTransactions, but over every stored transaction regardless of
     * wallet.
     */
    override fun getAllTransactions(): Flow<Result<List<Transaction>>> {
        return channelFlow {
            send(Result.Loading)
            try {
                transactionDao.getAllTransactions().collect { entities ->
                    send(Result.Success(entities.map { it.toTransaction() }))
                }
            } catch (e: Exception) {
                send(Result.Error(e.localizedMessage ?: "error in fetch"))
            }
        }
    }

    /**
     * Saves a wallet in two steps. First the DAO inserts it as selected and deselects the others.
     * Then default native-coin token rows are inserted under the wallet's EVM address. Success is
     * sent only after both steps. If the second step fails, the wallet row stays without its
     * default tokens.
     */
    override fun insertWallet(wallet: Wallet): Flow<Result<Unit>> {
        return channelFlow {
            send(Result.Loading)
            try {
                walletDao.insertWaletAndDeselectAntother(
                    WalletEntity(
                        mnemonic = wallet.mnemonic,
                        walletName = wallet.walletName, isSelected = 1
                    )
                )
            } catch (e: Exception) {
                send(Result.Error(e.localizedMessage ?: "error in insert"))
                // Stops here when the wallet row could not be written, so no token rows are
                // created for a wallet that does not exist.
                return@channelFlow
            }
            try {

                // Tokens are keyed by this EVM address, the same address that
                // getWalletTokenBalance and getUserToken read back through wallet.credentials.
                val ce = createCredentials(wallet.mnemonic)
                Log.i(TAG, "insertWallet: " + CryptoTokens.defaultTokens)
                // Each default entry is a pair of (symbol, network). A null contractAddress marks
                // the row as a chain's native coin.
                val defaultTokens = CryptoTokens.defaultTokens.map {
                    TokenEntity(
                        symbol = it.first,
                        contractAddress = null,
                        netwok = it.second,
                        walletAddress = ce.address,
                        isAdded = true
                        )
                }
                tokenDao.insertDefaultTokens(defaultTokens)
                send(Result.Success(Unit))
            } catch (e: Exception) {
                send(Result.Error(e.localizedMessage ?: "error in insert"))
                return@channelFlow

            }
        }
    }

    /**
     * A null contractAddress is passed on as "". CheckContractGasLimitFlow receives it in the same
     * argument slot where getTokenGasFee passes a receiver address.
     */
    override fun estimateTokenFee(
        userToken: Token,
        wallet: Wallet,
        contractAddress: String?
    ): Flow<Result<String>> {
        return resourceFlow {
            emitAll(CheckContractGasLimitFlow(this@WalletRepositoryImpl, userToken, contractAddress.orEmpty(), wallet).invoke())
        }
    }


    /**
     * Returns the native coin balance of credentials on the given network, in ether units. A
     * client-version probe runs first and only logs whether the node answered; its failures are
     * swallowed. The balance call blocks on get() at the latest block, and its exceptions
     * propagate to the caller.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun calculateNetworkBalance(network: String, credentials: Credentials): String {
        val ne = Web3Factory.build(HttpRpcService(getRpcUrl(network)))

        try {
            val clientVersion =
                ne.web3ClientVersion().sendAsync().get()

            if (!clientVersion.hasError()) {
                Log.i(TAG, "clientVersion: connected")
            } else {
                Log.e(
                    TAG,
                    "clientVersionClientError:  ${clientVersion.error.message}"
                )
            }

        } catch (e: Exception) {
            Log.i(TAG, "clientVersion error: ${e.message}")
        }
        val balance = ne.ethGetBalance(
            credentials.address,
            BlockTag.LATEST
        ).sendAsync().get().balance.toString()

        // Wei are divided by 10^18, so a balance of 1500000000000000000 wei becomes 1.5.
        val eth = UnitConverter.fromWei(balance, UnitConverter.EthUnit.ETHER)
        Log.e(TAG, "calculateNetworkBalance $network $eth")

        // toPlainString keeps small balances out of scientific notation, so 0.0000001 does not
        // print as 1E-7.
        return eth.toPlainString()
    }

    /**
     * Returns a token balance as a decimal string, or a fixed text in three cases: "0" for the
     * "ETH2" network, "Error" when any step throws, and "0" when the contract returned no balance.
     * "TRX" reads a TRC-20 contract through trident. Every other network calls ERC-20 balanceOf
     * over the RPC that getRpcUrl picks. Raw units are divided by 10^decimals, and a missing
     * decimals counts as 0.
     */
    fun calculateBalance(
        networkName: String,
        token: Token,
        mnemonic: String,
        credentials: Credentials
    ): String {
        var ethBalance: BigDecimal? = null
        val ne = Web3Factory.build(HttpRpcService(getRpcUrl(networkName)))
        try {
            if (networkName == "ETH2") {
                return "0"
            }
            if (networkName == "TRX") {
                    // getTronWallet builds a trident client from the same TRON key that
                    // deriveTronAddress uses, so tronAddress matches the address shown for the
                    // wallet.
                    val otron = this.getTronWallet(mnemonic)
                    val tronAddress = otron.keyPair.toBase58CheckAddress()
                    val contractAddress = otron.getContract(token.contractAddress)
                    val trc20 = Trc20Contract(contractAddress, tronAddress, otron)
                    val trc20_balance = trc20.balanceOf(tronAddress)
                    // The contract's own decimals are only logged. The scaling below uses
                    // token.decimals from the stored token.
                    val trc20_rs = trc20.decimals()
                    Log.e("calculateBalance", "trc20_balance $trc20_balance $trc20_rs")
                    val pow = BigDecimal.TEN.pow(token.decimals ?: 0)
                    otron.close()
                    if (trc20_balance != null) { // Check if balance is not null
                        val BigbalanceExact = BigDecimal(trc20_balance)
                        // The division is exact because the divisor is a power of ten. For
                        // example, 1234500 raw units with 6 decimals gives 1.2345.
                        ethBalance = BigbalanceExact.divide(pow)
                    }

                }
                else {
                    val contract = io.zksync.ethereum.wrappers.ERC20.load(
                        token.contractAddress,
                        ne,
                        credentials, DefaultGasLimits()
                    )

                    // sendAsync().get() blocks the calling thread; getWalletTokenBalance runs this
                    // on Dispatchers.IO.
                    val balance = contract.balanceOf_2(credentials.address).sendAsync().get()
                    val balance2 = balance
                    val pow = BigDecimal.TEN.pow(token.decimals ?: 0)

                    Log.e(
                        TAG,
                        "calculateBalance: ${token.symbol} $balance2 decimals: ${token.decimals}"
                    )
                    if (balance2 != null) { // Check if balance is not null
                        val BigbalanceExact = BigDecimal(balance2)
                        ethBalance = BigbalanceExact.divide(pow)
                    }

            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception in calculateBalance $networkName: $e")
            return "Error"
        }

        return ethBalance?.toPlainString() ?: "0"
    }

    /**
     * Estimates gas for a transfer from the wallet's EVM address. For a token, it encodes an
     * ERC-20 transfer of 100 base units to the receiver. For the native coin, it sends empty data
     * and zero value. A missing receiver means the wallet sends to itself. The hex result is
     * returned as a decimal string, a null result gives "0", and any exception gives "1200000".
     */
    fun getEstimatedGasLimit(
        ne: Web3Client,
        wallet: Wallet,
        contractAddress: String?,
        toAddress: String?
    ): String {
        try {
            val address = (wallet.credentials as Credentials).address
            Log.d(TAG, "getEstimatedGasLimit contractAddrss $contractAddress")
            val receiver = if (toAddress != null) {
                toAddress
            } else {
                address
            }
            val data = if (contractAddress != null) {
                // encodeFunctionCall only produces the ABI-encoded transfer(address,uint256) call
                // data; nothing is signed or sent here.
                ERC20.load(contractAddress, ne, wallet.credentials as Credentials, DefaultGasLimits())
                    .transfer_2(receiver, BigInteger.valueOf(100L))
                    .encodeFunctionCall()
            } else {
                ""
            }
            Log.d(TAG, "getEstimatedGasLimit data $data")
            // The arguments follow web3j's order: from, nonce, gasPrice, gasLimit, to, value,
            // data. Zero for the gas fields leaves them to the node during estimation.
            val result = ne.ethEstimateGas(
                EthCallRequest(
                    address,
                    BigInteger.ZERO,
                    BigInteger.ZERO,
                    BigInteger.ZERO,
                    receiver,
                    BigInteger.ZERO,
                    data
                )
            ).sendAsync().get().result
            Log.d(TAG, "getEstimatedGasLimit estimate $result")
            if (result == null) {
                return "0"
            }
            // The node answers in hex, so "0x5208" becomes 21000 after the prefix is removed and
            // the rest is parsed in base 16.
            return result.removePrefix("0x").toLong(16).toString()
        } catch (e: Exception) {
            Log.i(TAG, "getEstimatedGasLimit: in catche ${e.localizedMessage}")
            return "1200000"
        }
    }

    /**
     * Builds a trident TronClient from the TRON-path key. The mnemonic is not trimmed here, so
     * callers pass clean text. The key is padded to 64 hex digits, following the same rule as
     * deriveTronAddress.
     */
    fun getTronWallet(
        mnemonic: String
    ): TronClient {
        val credentials = deriveCredentials(mnemonic, TRON_DERIVATION_PATH)
        var privatekey = credentials.ecKeyPair.privateKey.toString(16)
        // Same padding rule as deriveTronAddress: BigInteger.toString(16) drops leading zeros, so
        // a key shorter than 64 hex characters gets "0"s prepended to reach 64.
        var private_key = if (privatekey.length < 64) {
            privatekey.padStart(64, '0')
        } else {
            privatekey
        }
        return TronClient(private_key)
    }

    /**
     * Sends the whole CryptoTokens catalogue once, as Token values stamped with walletAddress,
     * which may be null. The network argument does not narrow the list.
     */
    override fun getConstantTokens(
        network: String,
        walletAddress: String?
    ): Flow<List<Token>> {
        return channelFlow {
            val emptyList = mutableListOf<Token>()
            // This local name shadows the CryptoTokens object, so from here on CryptoTokens means
            // the fetched list.
            val CryptoTokens = CryptoTokens.getTokens()
            CryptoTokens.forEach { cryptoToken ->
                Log.i(TAG, "getConstantTokens: $cryptoToken")
                emptyList.add(
                    Token(
                        contractAddress = cryptoToken.address,
                        netwok = cryptoToken.network,
                        symbol = cryptoToken.symbol,
                        walletAddress = walletAddress,
                        decimals = cryptoToken.decimals,
                        imageSymbol = cryptoToken.imgSymbol,
                    )
                )
            }
            send(emptyList)
        }

    }


    /**
     * Observes the wallet's token rows and, on every change, computes each token's balance one
     * after another with blocking RPC calls. Each token is emitted as its own Success carrying the
     * new balance. When a token has no network, its symbol is used as the network name. An
     * exception escaping calculateBalance or the conversion ends the rest of that round with an
     * Error.
     */
    override fun getWalletTokenBalance(
        wallet: Wallet,
        tokenList: ArrayList<Token>
    ): Flow<Result<Token>> {
        return channelFlow {
            Log.i(TAG, "getWalletTokenBalance: skdjksdj")
            send(Result.Loading)
            Log.i(TAG, "getWalletTokenBalance: skdjksd")
            // Runs before any signing-library call in this flow, so they find the full
            // BouncyCastle provider.
            registerBouncyCastle(repo = this@WalletRepositoryImpl)
            val credentials = (wallet.credentials as Credentials)
            val mnemonic = wallet.mnemonic.trim()
            // getTokenPrices returns an empty list on failure, so a failed price fetch does not
            // stop the balance loop.
            val tokenPrices = getTokenPrices(this@WalletRepositoryImpl)

            tokenDao.getAllWalletTokens(credentials.address).collect { tokens ->
                try {
                    tokens?.map { it.toToken() }?.forEach { token ->
                        val balance = calculateBalance(
                            networkName = token.netwok ?: token.symbol!!,
                            token = token,
                            mnemonic = mnemonic,
                            credentials = credentials
                        )
                        send(Result.Success(data = token.copy(balance = balance)))
                    }
                } catch (e: Exception) {
                    send(Result.Error(e.localizedMessage ?: " Error in balance"))
                }
            }
        }
            .flowOn(Dispatchers.IO)

    }

    /**
     * Observes the token rows for one network and address, and emits them as Tokens with balance
     * "0" on every change. The real amounts come from getWalletTokenBalance.
     */
    override fun getUserToken(
        network: String,
        wallet: Wallet,
        isTron: Boolean
    ): Flow<Result<List<Token>>> {
        return channelFlow {
            send(Result.Loading)
            Log.e(TAG, "getUserToken: before obsercv")
            val credentials = (wallet.credentials as Credentials)
            try {
                tokenDao.getAllTokensFromDB(
                    network, credentials.address
                ).collect { tokens ->
                    val walletTokens = tokens.map { entity ->
                        val balance = if (isTron) "0" else "0"
                        Token(
                            symbol = entity.symbol,
                            netwok = entity.netwok,
                            walletAddress = entity.walletAddress,
                            contractAddress = entity.contractAddress,
                            balance = balance

                        )
                    }
                    send(Result.Success(walletTokens))
                }
            } catch (e: Exception) {
                send(Result.Error(e.localizedMessage ?: "error in fetch"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Observes all token rows for walletAddress and emits them on each change. The trailing catch
     * turns anything that escapes the inner try into an Error with the exception message, or an
     * empty message.
     */
    override fun getAllWalletTokens(walletAddress: String): Flow<Result<List<Token>>> {
        return flow<Result<List<Token>>> {
            emit(Result.Loading)
            try {
                tokenDao.getAllWalletTokens(walletAddress).collect { tokens ->
                    emit(Result.Success(tokens.map { it.toToken() }))
                }
            } catch (e: Exception) {
                emit(Result.Error(e.localizedMessage ?: "error in get Token"))
            }
        }.catch { e ->
            emit(Result.Error(e.message ?: ""))
        }

    }

    /**
     * Each emitted list of wallet rows is handled by WalletEntitiesCollector, which receives this
     * producer scope and the repository. The collection runs on Dispatchers.IO.
     */
    override fun getAllWallets(): Flow<Result<List<Wallet>>> {
        return channelFlow {
            send(Result.Loading)

            try {
                walletDao.getAllWallets().collect(WalletEntitiesCollector(this, this@WalletRepositoryImpl))
            } catch (e: Exception) {
                send(Result.Error(e.localizedMessage ?: "error in fetch"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The DAO selects walletId and deselects the others in one call, so the selection that
     * getLastWallet observes moves as a single step.
     */
    override fun updateSelectedWallet(walletId: Int): Flow<Result<Unit>> {
        return flow {
            emit(Result.Loading)
            try {
                val id = walletId
                walletDao.updateSelectedWalletAndDeselectAnother(id)
                emit(Result.Success(Unit))
            } catch (e: Exception) {
                emit(Result.Error(e.localizedMessage ?: " error in room"))
            }
        }

    }

    /**
     * Emits the selected wallet every time the selection row changes. Each emission rebuilds
     * Credentials from the mnemonic, which repeats the BIP39 seed stretching each time.
     */
    override fun getLastWallet(): Flow<Result<Wallet>> {
        return flow {
            emit(Result.Loading)

            try {
                // No row is selected until the first wallet is stored: the flow waits for it.
                walletDao.getLastSelectedWallet().collect { entity ->
                    if (entity != null) emit(Result.Success(entity.toWallet(createCredentials(entity.mnemonic))))
                }
            } catch (e: Exception) {
                emit(Result.Error(e.localizedMessage ?: "error in room"))
            }
        }
    }

    /**
     * Fetches version.json from the app-config host and emits it once as Success or as Error.
     */
    override fun getAppVersion(): Flow<Result<AppVersion>> {
        return flow<Result<AppVersion>> {
            emit(Result.Loading)
            try {
                val jsUrl = "${ApiHosts.appConfig}version.json"
                val appVersionDto = apiService.fetchAppVersion(jsUrl)
                emit(Result.Success(appVersionDto.toAppVersion()))
            } catch (e: Exception) {
                emit(Result.Error(e.localizedMessage ?: "error in fetch"))
            }
        }
    }

    /**
     * Passes the mnemonic text to the DAO unchanged and returns its Int. Trimming, if any is
     * wanted, is up to the caller.
     */
    override fun checkMnemonicExist(mnemonic: String): Int {
        return walletDao.checkMnemonicExist(mnemonic)
    }

    /**
     * TRX and BTC addresses are derived from the mnemonic on each call. Every other network
     * returns the single EVM address, which is shared by all EVM chains because they use the same
     * derivation path.
     */
    override fun getWalletAddress(wallet: Wallet, network: String): String {
        return if (network == "TRX") {
            deriveTronAddress(wallet.mnemonic)
        } else if (network == "BTC") {
            deriveBtcAddress(wallet.mnemonic)
        } else {
            (wallet.credentials as Credentials).address
        }
    }

    /**
     * For TRX and BTC tokens, this sets walletAddress on the given instance and returns it, so the
     * caller's object is changed in place. The else branch returns from the whole function,
     * leaving every other token untouched.
     */
    override fun attachWalletAddress(token: Token, mnemonic: String): Token {
        val walletAddress = when (token.netwok) {
            "TRX" -> deriveTronAddress(mnemonic)
            "BTC" -> deriveBtcAddress(mnemonic)
            else -> return token
        }
        token.walletAddress = walletAddress
        return token
    }

    /**
     * Emissions come from tronAccountBandwidthFlow, which receives resourceFlow's collector, the
     * wallet name and the address.
     */
    override fun getTransactionCount(walletName: String, address: String): Flow<Result<Long>> {
        return resourceFlow<Long> {
            tronAccountBandwidthFlow(this@WalletRepositoryImpl, walletName, address)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Queries a Blockbook address endpoint with page "1" and details "txs". A txs count of zero
     * emits Success(null) instead of an empty list. When the count is nonzero, transactions is
     * dereferenced with !!. On an exception the catch emits nothing, so collectors see only
     * Loading before the flow completes.
     */
    override fun getEthBlockBookTransactions(address: String): Flow<Result<List<Transaction>?>> {
        return flow {
            emit(Result.Loading)
            try {
                val ethScanUrl = "${ApiHosts.blockbook}address/$address"
                val ethResponse =
                    apiService.getBlockBookAddress(
                        ethScanUrl,
                        "1",
                        "txs",
                    )
                if (ethResponse.txs != 0) {
                    val ethTransactions =ethResponse.transactions!!.map { txDto ->
                        txDto.toTransaction(address)
                    }
                    emit(Result.Success(ethTransactions))
                } else {
                    emit(Result.Success(null))
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The whole send runs inside SendWCTransactionFlow, and its Resource emissions are mapped to
     * Result on Dispatchers.IO.
     */
    override fun sendEvmTransaction(
        chainId: String,
        network: String,
        wallet: Wallet,
        transaction: Transaction
    ): Flow<Result<String?>> {
        return resourceFlow<String?> {
            emitAll(SendWCTransactionFlow(this@WalletRepositoryImpl, transaction, network, wallet, chainId).invoke())
        }.flowOn(Dispatchers.IO)
    }


    /**
     * SendTokenTransactionFlow is invoked with resourceFlow's collector and emits straight into
     * it.
     */
    override fun sendTokenTransaction(
        wallet: Wallet,
        transaction: Transaction,
        token: Token
    ): Flow<Result<String?>> {
        return resourceFlow<String?> {
            SendTokenTransactionFlow(transaction, this@WalletRepositoryImpl, wallet, token).invoke(this)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * WithdrawFlow's flow is re-emitted as is, so it decides the Loading, Success and Error
     * sequence.
     */
    override fun sendCoins(
        wallet: Wallet,
        network: String,
        routerAddress: String
    ): Flow<Result<String?>> {
        return resourceFlow<String?> {
            emitAll(WithdrawFlow(this@WalletRepositoryImpl, wallet, network, routerAddress).invoke())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * GasFeeFlow runs with this collector. Its Pair is mapped through toResult, which applies an
     * unchecked cast to Pair<BigDecimal, BigInteger?>.
     */
    override fun getNetworkBalanceInfo(
        network: String,
        isTron: Boolean
    ): Flow<Result<Pair<BigDecimal, BigInteger?>>> {
        return resourceFlow<Pair<BigDecimal, BigInteger?>> {
            GasFeeFlow(this@WalletRepositoryImpl, network, isTron).run(this)
        }.flowOn(Dispatchers.IO)
    }


    /**
     * This uses the same adapter pattern as getNetworkBalanceInfo, but the work is done by
     * ArbitrumGasFeeFlow.
     */
    override fun getWalletBalance(
        wallet: Wallet,
        contractAddress: String
    ): Flow<Result<Pair<BigDecimal, BigInteger?>>> {
        return resourceFlow<Pair<BigDecimal, BigInteger?>> {
            ArbitrumGasFeeFlow(this@WalletRepositoryImpl, wallet, contractAddress).invoke(this)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * This is a plain flow, not resourceFlow, so ZkSyncFeeFlow must emit Result values itself.
     */
    override fun getBnbTransactionFlow(
        mnemonic: String,
        amount: String
    ): Flow<Result<String>> {
        return flow {
            ZkSyncFeeFlow(this@WalletRepositoryImpl, mnemonic, amount).invoke(this)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Requests the blockcypher base URL and maps the response with toBitcoinFee. Emits a single
     * Success or Error.
     */
    override fun calculateBitcoinFee(): Flow<Result<BitcoinFee>> {
        return flow {
            emit(Result.Loading)
            try {
                val btcScanUrl = ApiHosts.blockcypher
                val btcResponse = apiService.getBitcoinFee(btcScanUrl)
                emit(Result.Success(btcResponse.toBitcoinFee()))
            } catch (e: Exception) {
                emit(Result.Error(e.localizedMessage ?: "error in get bitcoin fee"))
            }
        }
    }

    /**
     * Accepts any string that decodes as base58 to at least one byte. There is no checksum, length
     * or network check, and a string with characters outside the base58 alphabet throws and is
     * reported as false. The empty string decodes to nothing and is also false.
     */
    override fun isValidAddress(address: String): Boolean {
        return try {
            val addressBinary = Base58Codec.base58ToBytes(address)
            addressBinary.isEmpty().not()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * InsertUserTokensFlow collects straight into this Result<Unit> collector, which is returned
     * as Flow<Result<Any?>>. The network argument is not passed on.
     */
    override fun getTokenBalances(
        tokens: List<Token>,
        walletAddress: String,
        network: String
    ): Flow<Result<Any?>> {
        return flow<Result<Unit>> {
            InsertUserTokensFlow(this@WalletRepositoryImpl, tokens, walletAddress).collect(this)
        }
    }


    /**
     * tokenTransactionsFlow fills resourceFlow's collector for the given token and mnemonic.
     */
    override fun getTokenTransactions(token: Token, mnemonic: String): Flow<Result<List<Transaction>>> {
        return resourceFlow {
            tokenTransactionsFlow(this@WalletRepositoryImpl, token, mnemonic)
        }
    }

    /**
     * Estimates TRON bandwidth and energy for a transfer. The amount is scaled to the smallest
     * unit: native TRX uses 10^6, so 1.5 TRX becomes 1500000 sun, and a token uses 10^decimals.
     * toLong drops any fraction that remains. Bandwidth is measured from a signed native transfer
     * of that value. Energy is simulated only when a contract is present, and is 0 otherwise. The
     * !! on value, decimals or from/to fields throws into the Error path.
     */
    override fun getTronEstimatedBandwidthAndEnergy(
        seed: String,
        transaction: Transaction,
        token: Token?
    ): Flow<Result<Pair<Long?, Long?>>> {
        return flow {
            emit(Result.Loading)
            try {
                Log.e(TAG, "estimatedBandwidth_transaction $transaction")
                Log.e(TAG, "estimatedBandwidth_token $token")

                val transferAmount = if (token?.contractAddress == null) {
                    // For native TRX transfers, convert to Sun (TRX's smallest unit)
                    BigDecimal(transaction.value!!).multiply(BigDecimal.TEN.pow(6))  // 1 TRX = 10^6 Sun
                } else {
                    // For token transfers, apply token-specific decimals
                    BigDecimal(transaction.value!!).multiply(BigDecimal.TEN.pow(token!!.decimals!!.toInt()))
                }
                Log.e(TAG, "estimatedBandwidth_value $transferAmount")
                val value = transferAmount.toLong()

                // getTronWallet does not trim, so the seed is trimmed here before deriving the
                // TRON key.
                val otron=getTronWallet(seed.trim())

                // ESTIMATE BANDWIDTH
                val tx = otron.createTransfer(
                    value, transaction.from, transaction.to
                )
                val signedTx = otron.signTransaction(tx)
                val estimatedBandwidth1 =
                    (signedTx.toBuilder().clearRet().build().serializedSize + 64).toLong()
                Log.e(TAG, "estimatedBandwidth1 $estimatedBandwidth1")
                val contractAddress = token?.contractAddress
                var estimatedEnergy: Long = 0
                // ESTIMATE ENERGY
                if (contractAddress != null) {
                    Log.e(TAG, "estimatedEnergy_contra $contractAddress")
                    // This is the call data for transfer(address,uint256) returning bool.
                    // AbiFunction reorders these arguments for trident's constructor.
                    val tronAction = AbiFunction(
                        listOf(
                            AbiAddress(transaction.to),
                            AbiUint256(transferAmount.toBigInteger())
                        ),
                        listOf(
                            AbiTypeReference(AbiBool::class.java)
                        ),
                        "transfer"
                    )
                    // triggerConstantContract runs the call on the node without broadcasting it,
                    // and energyUsed reports what executing it would cost.
                    estimatedEnergy =
                        otron.triggerConstantContract(transaction.from, otron.getContract(contractAddress), tronAction)
                            .energyUsed
                }
                Log.e(TAG, "estimatedEnergy1 $estimatedEnergy")
                Log.d(TAG, "esimated_bandwidth $estimatedBandwidth1")
                Log.d(TAG, "esimated_energy $estimatedEnergy")
                emit(Result.Success(data = Pair(estimatedBandwidth1, estimatedEnergy)))
            } catch (e: Exception) {
                Log.e(TAG, "getTronEstimatedBandwidthAndEnergy_exception $e")
                emit(Result.Error(e.message ?: "excption in tronEstimate"))
            }

        }.flowOn(Dispatchers.IO)
    }

    /**
     * EthBalanceProducer sends Resource values into this channel; the map converts them to Result,
     * and the work runs on Dispatchers.IO.
     */
    override fun getNativeBalance(wallet: Wallet): Flow<Result<BigDecimal>> {
        return channelFlow<Resource<BigDecimal>> {
            EthBalanceProducer(wallet, this@WalletRepositoryImpl, this).run()
        }.map { it.toResult<BigDecimal>() }.flowOn(Dispatchers.IO)
    }

    /**
     * Eth2BalanceFlow's emissions are passed through resourceFlow unchanged, apart from the
     * Resource-to-Result mapping.
     */
    override fun getNativeBalanceUpdates(wallet: Wallet): Flow<Result<BigDecimal>> {
        return resourceFlow<BigDecimal> {
            emitAll(Eth2BalanceFlow(this@WalletRepositoryImpl, wallet).invoke())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * tronAccountFlow fills the collector for the mnemonic and account address given.
     */
    override fun getAccountBalance(
        mnemonic: String,
        accountAddress: String
    ): Flow<Result<String?>> {
        return resourceFlow<String?> {
            tronAccountFlow(this@WalletRepositoryImpl, mnemonic, accountAddress)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same delegation as estimateTokenFee: receiverAddress, defaulting to "", fills the slot that
     * estimateTokenFee uses for the contract address.
     */
    override fun getTokenGasFee(
        userToken: Token,
        wallet: Wallet,
        receiverAddress: String?
    ): Flow<Result<Any?>> {
        return resourceFlow<Any?> {
            emitAll(CheckContractGasLimitFlow(this@WalletRepositoryImpl, userToken, receiverAddress.orEmpty(), wallet).invoke())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Deposits funds from Ethereum mainnet into zkSync mainnet for the mnemonic's account. An
     * empty or null networkName means ETH. Otherwise networkName is looked up as a token address
     * in zkSync's token list, and the approval is sent and awaited before the deposit. The amount
     * is scaled by the token's decimals, so 0.5 ETH becomes 5×10^17 wei. The recipient on zkSync
     * is the signer's own address, and the deposit transaction hash is emitted.
     */
    override fun deposit(wallet: Wallet, amount: String, networkName: String?): Flow<Result<String?>> {
        return flow {
            emit(Result.Loading)
            registerBouncyCastle(repo = this@WalletRepositoryImpl)
            val mnemonic = wallet.mnemonic.trim()
            val ne = Web3Factory.build(
                HttpRpcService(
                    ApiHosts.ethRpc
                )
            )
            try {
                // The signer derives its key from the mnemonic itself, independently of
                // createCredentials.
                val defaultEthereumSigner = DefaultEthSigner.fromMnemonic(ne, mnemonic)
                val ZkChainId = ChainId.Mainnet
                val ZkChainId2 = ZkChainId
                val zkSigner = ZkSigner.fromEthSigner(defaultEthereumSigner, ZkChainId2)
                val provider2 = io.zksync.provider.Provider.defaultProvider(ZkChainId2)
                val wallet2 = ZkSyncWalletFactory.build(defaultEthereumSigner, zkSigner, provider2)

                // Both the approval and the deposit use the current gas price and a fixed gas
                // limit of 180000.
                val dummyProvider =
                    FixedGasProvider(ne.ethGasPrice().sendAsync().get().gasPrice, BigInteger.valueOf(180000))
                val ethereumProvider = wallet2.createEthereumProvider(ne, dummyProvider)

                // getTokenByAddress looks up the token by the text of networkName, so the caller
                // passes a token address in that argument.
                val tokenToDeposit = if (networkName.isNullOrEmpty()) {
                    io.zksync.domain.token.Token.createETH()
                } else {
                    wallet2.tokens
                        .getTokenByAddress(networkName)
                }

                if (!networkName.isNullOrEmpty()) {
                    // Approve the token deposit

                    val feeToken = ethereumProvider.approveDeposits(
                        tokenToDeposit,
                        Optional.of(
                            BigDecimal(amount).multiply(
                                BigDecimal.TEN.pow(tokenToDeposit.decimals)
                            ).toBigInteger()
                        )
                    ).get()
                    // get() blocks until the approval future completes, so the deposit below
                    // starts only after the approval call has returned.
                    Log.i(TAG, "zksync apprive Hash ${feeToken.transactionHash}")

                }

                val deposite = ethereumProvider.deposit(
                    tokenToDeposit, BigDecimal(amount).multiply(
                        BigDecimal.TEN.pow(tokenToDeposit.decimals)
                    ).toBigInteger(),
                    defaultEthereumSigner.address
                ).get()
                Log.i(TAG, "zksync depositHash ${deposite.transactionHash}")
                emit(Result.Success(deposite.transactionHash))

            } catch (e: Exception) {
                Log.e(TAG, "deposit: ${e.message}")
                emit(Result.Error(e.message ?: "Error in Deposit"))

            }


        }.flowOn(Dispatchers.IO)
    }

    /**
     * Fetches TRON transfers for the mnemonic's derived address from TronGrid, after waiting 500
     * ms. A null contract address queries native transactions, and any other value queries that
     * contract's TRC-20 transfers. Both kinds are labelled "TRX". A response with success false,
     * or any exception, yields an empty list.
     */
    suspend fun getTronTransactions(mnemonic: String, tokenContractAddress: String?): List<Transaction> {
        return try {
            delay(500)
            val tronAddress = deriveTronAddress(mnemonic)
            Log.e(TAG, "tron_address $tronAddress")
            if (tokenContractAddress == null) {
                val response = apiService.getTronTransactions(
                    "${ApiHosts.tronGrid}v1/accounts/$tronAddress/transactions",
                    "YOUR_TRONGRID_API_KEY",
                    "12"
                )
                if (!response.success) {
                    return emptyList()
                }
                response.data.mapNotNull { tronTx ->
                    tronTx.toTransaction(tronAddress, "TRX")
                }
            } else {
                val response = apiService.getTronTrc20Transactions(
                    "${ApiHosts.tronGrid}v1/accounts/$tronAddress/transactions/trc20",
                    "YOUR_TRONGRID_API_KEY",
                    tokenContractAddress,
                    "12"
                )
                if (!response.success) {
                    return emptyList()
                }
                response.data.mapNotNull { tronTx ->
                    tronTx.toTransaction(tronAddress, "TRX")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "getTransaction error TRX: " + e.message)
            emptyList()
        }
    }

    /**
     * A contract address switches the query from "txlist" to "tokentx". The !! on walletAddress
     * runs once per result, so a null address with a non-empty result throws into the catch and
     * returns an empty list.
     */
    suspend fun getBnbTransactions(walletAddress: String?, tokenContractAddress: String?): List<Transaction> {
        val action = if (tokenContractAddress != null) "tokentx" else "txlist"
        return try {
            val response = apiService.getBscScanTransactions(action = action, address = walletAddress, contractAddress = tokenContractAddress)
            Log.i(TAG, "getTransaction BNB: " + response.result)
            response.result.map { txDto ->
                txDto.toTransaction(walletAddress!!, "BNB")
            }
        } catch (e: Exception) {
            Log.e(TAG, "getTransaction error BNB: " + e.message)
            emptyList()
        }
    }

    /**
     * InsertCustomTokenFlow emits directly into this plain flow's collector, so it must produce
     * Result values.
     */
    override fun getTokenBalance(userToken: Token, walletAddress: String): Flow<Result<Any?>>{
        return flow { InsertCustomTokenFlow(this@WalletRepositoryImpl, userToken, walletAddress).invoke(this) }
    }

    /**
     * SendTransactionFlow emits Resource into resourceFlow's collector, and the flow runs on
     * Dispatchers.IO.
     */
    override fun broadcastTransaction(wallet: Wallet, transaction: Transaction): Flow<Result<String?>>{
        return resourceFlow<String?> { SendTransactionFlow(transaction, wallet, this@WalletRepositoryImpl).invoke(this) }.flowOn(Dispatchers.IO)
    }

    /**
     * Broadcasts a signed raw BTC transaction (hex) through blockcypher and emits its hash; a failed
     * push throws to the collector, which reports it as an error.
     */
    fun rawTransactionFlow(rawTransaction: String): Flow<String> = flow {
        val btcPushUrl = "${ApiHosts.blockcypher}/txs/push"
        // The raw transaction hex is sent under the "tx" key; the hash is taken from the tx object
        // of the response.
        val response = apiService.pushBtcRawTransaction(btcPushUrl, mapOf("tx" to rawTransaction))
        emit(response.tx.hash)
    }

    /**
     * GetBtcUtxoFlow's flow is re-emitted through resourceFlow as is.
     */
    override fun getUtxos(walletAddress: String): Flow<Result<List<BtcUtxo>>>{
        return resourceFlow { emitAll(GetBtcUtxoFlow(this@WalletRepositoryImpl, walletAddress).invoke()) }
    }

    /**
     * The arguments reach createBtcRawTransactionFlow in its own order: mnemonic, repository,
     * sender, recipient, amount, btcPriceSatoshis, feeSatoshi, and then the UTXOs.
     */
    override fun createBtcTransaction(
        senderAddress: String,
        recipientAddress: String,
        amount: Long,
        mnemonic: String,
        availableUtxos: ArrayList<BtcUtxo>,
        btcPriceSatoshis: Long,
        feeSatoshi: Long,
    ): Flow<Result<Any?>>{
        return resourceFlow { emitAll(createBtcRawTransactionFlow( mnemonic,this@WalletRepositoryImpl, senderAddress,  recipientAddress,  amount,  btcPriceSatoshis,  feeSatoshi,  availableUtxos)) }
    }

    /**
     * Emissions come from WalletDetailsLambda, invoked on this plain flow's collector.
     */
    override fun getAssets(wallet: Wallet): Flow<Result<Asset>>{
        return    flow { WalletDetailsLambda().invoke(this) }
    }

    /**
     * The flow from ConstantTokensTronFlow is returned unwrapped: no Loading state and no
     * dispatcher change.
     */
    override fun getWalletTokenList(wallet: Wallet): Flow<List<Token>> {
        return ConstantTokensTronFlow(this, wallet).invoke()
    }

    /**
     * MainTokenFlow writes Token lists straight into this collector.
     */
    override fun getDefaultWalletTokens(wallet: Wallet): Flow<List<Token>> {
        return flow { MainTokenFlow(this@WalletRepositoryImpl, wallet).run(this) }
    }

    /**
     * MainAssetBalanceFlow runs with the network, the repository and the wallet, and its Resource
     * output is mapped to Result on Dispatchers.IO.
     */
    override fun getNetworkTokenBalance(wallet: Wallet, network: String): Flow<Result<Any?>> {
        return resourceFlow<Any?> { MainAssetBalanceFlow(network, this@WalletRepositoryImpl, wallet).invoke(this) }.flowOn(Dispatchers.IO)
    }
}

// Library calls this file makes under other shapes than the libraries' own: each hands on to the
// real API.
internal fun WalletSeed(mnemonic: String, creationTimeSeconds: Long): DeterministicSeed =
    DeterministicSeed(mnemonic.split(" "), null, "", creationTimeSeconds)

/**
 * Alias for bitcoinj's P2WPKH script type, used by both BTC address derivations.
 */
private object ScriptTypes {
    object Kind {
        val P2WPKH = Script.ScriptType.P2WPKH
    }
}

/**
 * bitcoinj's lowercase hex codec, which matches the lowercase text that privateKeyAsHex produces.
 */
private object KeyEncoding {
    val DECODER = Utils.HEX
}

/**
 * Thin wrappers over web3j's Convert. fromWei with ETHER divides by 10^18, and toWei multiplies by
 * the same factor.
 */
private object UnitConverter {
    object EthUnit {
        val ETHER = Convert.Unit.ETHER
    }

    fun fromWei(number: String, unit: Convert.Unit): BigDecimal = Convert.fromWei(number, unit)

    fun toWei(number: String, unit: Convert.Unit): BigDecimal = Convert.toWei(number, unit)
}

/**
 * This alias resolves to the wrapper's balanceOf(String), the overload calculateBalance calls.
 */
private fun io.zksync.ethereum.wrappers.ERC20.balanceOf_2(account: String) = balanceOf(account)

private fun io.zksync.ethereum.wrappers.ERC20.transfer_2(to: String, value: BigInteger) = transfer(to, value)

// trident's Function takes the name first; the call here lists inputs, outputs, then the name.
private fun AbiFunction(inputs: List<AbiType<*>>, outputs: List<TypeReference<*>>, name: String) =
    TronFunction(name, inputs, outputs)

/**
 * Wraps TypeReference.create so output types can be listed by their Class.
 */
private fun <T : AbiType<*>> AbiTypeReference(type: Class<T>): TypeReference<T> = TypeReference.create(type)

// The flows below emit Resource; the repository's callers read Result, the same three states.
private fun <T> resourceFlow(block: suspend FlowCollector<Resource<*>>.() -> Unit): Flow<Result<T>> =
    flow<Resource<*>>(block).map { it.toResult<T>() }

/**
 * The cast to T is unchecked and erased at runtime, so a flow that emits the wrong data type fails
 * only when a collector uses the value.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Resource<*>.toResult(): Result<T> = when (this) {
    is Resource.Success -> Result.Success(data as T)
    is Resource.Error -> Result.Error(message)
    // Loading is a singleton, so it is matched by equality instead of a type check.
    Resource.Loading -> Result.Loading
}

// The companion's helpers under the instance calls and parameter names the flows use.
fun WalletRepositoryImpl.deriveEthKeyPair(masterKeyPair: Bip32ECKeyPair): Bip32ECKeyPair =
    WalletRepositoryImpl.deriveEthKeyPair(masterKeyPair)

/**
 * Forwards to the companion, so flow classes can call the derivation as a method on the
 * repository.
 */
fun WalletRepositoryImpl.deriveTronAddress(mnemonic: String): String = WalletRepositoryImpl.deriveTronAddress(mnemonic)

fun WalletRepositoryImpl.deriveBtcAddress(mnemonic: String): String = WalletRepositoryImpl.deriveBtcAddress(mnemonic)

fun WalletRepositoryImpl.deriveCredentials(mnemonic: String, derivationPath: IntArray): Credentials =
    WalletRepositoryImpl.deriveCredentials(mnemonic, derivationPath)

fun WalletRepositoryImpl.registerBouncyCastle() = WalletRepositoryImpl.registerBouncyCastle(this)

/**
 * Another name for getTronWallet: it returns a new TronClient for the mnemonic on every call.
 */
fun WalletRepositoryImpl.getTronClient(mnemonic: String): TronClient = getTronWallet(mnemonic)

/**
 * These instance-style forwards pass this as the companion's c1 argument, so logging and
 * apiService come from the repository the call is made on.
 */
suspend fun WalletRepositoryImpl.getBtcTransactions(address: String): List<Transaction> =
    WalletRepositoryImpl.getBtcTransactions(this, address)

suspend fun WalletRepositoryImpl.getEthTransactions(
    baseUrl: String,
    walletAddress: String,
    apiKey: String,
    network: String
): List<Transaction> = WalletRepositoryImpl.getEthTransactions(this, baseUrl, walletAddress, apiKey, network)

suspend fun WalletRepositoryImpl.getEthLikeTokenTransactions(
    baseUrl: String,
    walletAddress: String,
    apiKey: String,
    network: String,
    contractAddress: String
): List<Transaction> =
    WalletRepositoryImpl.getEthLikeTokenTransactions(this, baseUrl, walletAddress, apiKey, network, contractAddress)

/**
 * bitcoinj's Base58.decode only converts the text and checks no checksum. It throws on characters
 * outside the alphabet, and isValidAddress catches that.
 */
private object Base58Codec {
    fun base58ToBytes(address: String): ByteArray = org.bitcoinj.core.Base58.decode(address)
}

/** A zkSync wallet over the given signers and provider (ZkSyncWallet.build). */
internal fun createZkSyncWallet(ethSigner: DefaultEthSigner, zkSigner: ZkSigner, provider: io.zksync.provider.Provider) =
    ZkSyncWalletFactory.build(ethSigner, zkSigner, provider)
