/*
 * Reads the balance of each wallet token and sends it, priced in USDT, into a channel flow as a
 * Resource. loadTokenData emits Loading, registers BouncyCastle, fetches prices once and maps the
 * tokens to entities. TokenLaunchCollector then calls loadTokenDetails per entity. That call goes
 * to getWalletTokenBalance, which handles tokens with a contract and passes native coins to
 * getNetworkAsset. A failed balance read becomes the text "Error" and a USDT value of 0 rather
 * than an exception, so one bad token doesn't end the flow. The private aliases at the end bind
 * the short names used here to the repository's members.
 */
package com.walletconnect

import android.util.Log
import com.ixmerex.data.local.entity.TokenEntity
import com.ixmerex.data.local.entity.toToken
import com.ixmerex.data.remote.dto.CoinDto
import com.ixmerex.domain.model.Token
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.channels.ProducerScope
import com.ixmerex.domain.model.Wallet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import org.tron.trident.core.key.KeyPair

/**
 * Builds one contract token's Token and sends it on ref. Its price comes from the "<SYMBOL>USDT"
 * pair, and its value is balance times price.
 */
private suspend fun WalletRepositoryImpl.getWalletTokenBalance(
    token: TokenEntity,
    prices: List<CoinDto>,
    position: Int,
    credentials: ce0,
    ref: ProducerScope<ms3<Token>>,
    address: String
) {
    val network = token.netwok
    val contract = token.contractAddress

    if (contract != null) {
        Log.e(g, "coinss token ${token.symbol} $token")

        // The pair name is built from the uppercased symbol, so "usdt" looks for "USDTUSDT". An
        // empty price list skips the search and counts as no price.
        val coin = if (prices.isNotEmpty()) {
            prices.find {
                it.symbol == "${token.symbol.uppercase()}USDT"
            }
        } else {
            null
        }
        Log.e(g, "coinss coin $coin")
        var coinPriceToUsdt = "0"

        // stripTrailingZeros gives a plain string, so a price of "1.2300" is stored as "1.23".
        coin?.let {
            coinPriceToUsdt =
                BigDecimal(it.price).stripTrailingZeros()
                    .toPlainString()
        }
        if (coin == null){
            Log.i(g, "getWalletTokenBalance: without price $token")

            // Without a market price, stablecoins listed in o90 are valued at 1 USDT
            if (token.symbol == "USDT"){
                val usdtToken = o90.a("USDT", token.contractAddress, token.netwok, 6)
                // Membership uses the list's contains, so the ConstToken built here must equal a
                // listed entry, including contract, network and 6 decimals. Otherwise the price
                // stays "0".
                if (usdtToken in o90.c()){
                    coinPriceToUsdt = "1"
                }
            }else if (token.symbol == "USDC"){
                val usdcToken = o90.a("USDC", token.contractAddress, token.netwok, 6)
                if (usdcToken in o90.c()){
                    coinPriceToUsdt = "1"
                }
            }else if (token.symbol == "USDC.e"){
                // USDC.e is matched with "USDC" as the extra fifth argument, the image symbol.
                val usdcEToken = o90.a("USDC.e", token.contractAddress, token.netwok, 6, "USDC")
                Log.i(g, "getWalletTokenBalance: ${usdcEToken in o90.c()}")
                if (usdcEToken in o90.c()){
                    coinPriceToUsdt = "1"
                }
            }
        }

        Log.e(g, "coinss coinPriceToUsdt $coinPriceToUsdt")

        val baseToken = token.toToken()
        var asset = baseToken.copy(
            netwok = network,
            position = position,
            priceToUsdt = coinPriceToUsdt
        )
        // Y reads the balance with the mnemonic in address. Any Exception becomes the balance
        // "Error", so the token is still sent.
        asset = try {
            asset.copy(
                balance = Y(
                    network,
                    baseToken,
                    address,
                    credentials
                )
            )
        } catch (ex: Exception) {
            asset.copy(balance = "Error")
        }

        val balance = asset.balance

        var assetBalanceToUsdt = BigDecimal("0")

        // Both "Error" and "error" are left out, and BigDecimal(balance) would throw on them. A
        // balance of "2" at price "1.23" gives 2.46.
        if (asset.priceToUsdt != null && balance != null && balance != "Error" && balance != "error") {
            assetBalanceToUsdt =
                BigDecimal(balance).multiply(BigDecimal(asset.priceToUsdt))

        }
        Log.e(g, "coinss balance $balance")
        Log.e(g, "coinss balanceToUsdt $assetBalanceToUsdt")
        // This is set as an unrounded plain string, unlike the two-decimal format used for network
        // coins in getNetworkAsset.
        asset.balanceToUsdt = assetBalanceToUsdt.toPlainString()

        ref.send(ms3.c(asset))
    } else {
        // With no contract address the token is the network's own coin.
        getNetworkAsset(network, prices, position, credentials, ref, address)
    }
}

/**
 * Sends the native coin of network. TRX is read through a Tron client from the mnemonic, BTC
 * through generateBtcWallet, and every other network through X with the web3j credentials. A
 * network of "BTC" or "TRX" uses its own branch, and any other value goes to X.
 */
private suspend fun WalletRepositoryImpl.getNetworkAsset(
    network: String,
    prices: List<CoinDto>,
    position: Int,
    credentials: ce0,
    ref: ProducerScope<ms3<Token>>,
    address: String
) {
    if (network == "BTC" || network == "TRX") {
        if (network == "TRX") {
            // Unlike the contract path, an empty price list is not checked for here. find on an
            // empty list returns null, which leaves the price at "0".
            val coin = prices.find {
                it.symbol == "${network}USDT"
            }
            var coinPriceToUsdt = "0"

            coin?.let {
                coinPriceToUsdt =
                    BigDecimal(it.price).stripTrailingZeros()
                        .toPlainString()
            }
            var asset =
                try {


                    val tronAPI = b0(address)
                    val cred = tronAPI.c
                    Log.e(g, " tronAddress ${cred.b()}")

                    // The account is looked up by the base58check address of the key pair derived
                    // from the mnemonic.
                    val account = tronAPI.e(cred.b())
                    val tron_Balance = account.balance
                    val bd = tron_Balance.toString().toBigDecimal()
                    // The raw balance is divided by 10^6, so 1500000 becomes 1.5. Dividing by a
                    // power of ten always gives an exact result.
                    val tron_divided = bd.divide(BigDecimal.TEN.pow(6))
                    Log.e(g, "tron_Balance $tron_Balance $tron_divided")

                    val ss = tron_divided.toString()
                    val trxToken = Token(
                        netwok = "TRX",
                        position = position,
                        balance = ss,
                        walletAddress = credentials.address,
                        priceToUsdt = coinPriceToUsdt
                    )
                    // Closes the Tron client. This runs only when every call before it in the try
                    // succeeded.
                    tronAPI.c()
                    trxToken

                } catch (e: Exception) {
                    // On failure the TRX token keeps its price but gets balance "Error", so its
                    // USDT value stays 0.
                    Log.e(g, "getTrxAsset error $e")
                    Token(
                        netwok = "TRX",
                        position = position,
                        balance = "Error",
                        walletAddress = credentials.address,
                        priceToUsdt = coinPriceToUsdt
                    )
                }
            val balance = asset.balance

            var assetBalanceToUsdt = BigDecimal("0")

            if (asset.priceToUsdt != null && balance != null && balance != "Error") {
                assetBalanceToUsdt =
                    BigDecimal(balance).multiply(BigDecimal(asset.priceToUsdt))
            }
            asset.balanceToUsdt = assetBalanceToUsdt.toPlainString()

            ref.send(ms3.c(asset))
        } else {
            if (network == "BTC") {
                val coin = prices.find {
                    it.symbol == "${network}USDT"
                }
                var coinPriceToUsdt = "0"

                coin?.let {
                    coinPriceToUsdt =
                        BigDecimal(it.price).stripTrailingZeros()
                            .toPlainString()
                }


                // The mnemonic arrives in address. generateBtcWallet is called with 0 and "BTC",
                // and its Token is copied with this position and price.
                var asset = getBtcTokenBalance(
                    position,
                    address,
                    coinPriceToUsdt
                )
                val balance = asset.balance

                var assetBalanceToUsdt = BigDecimal("0")

                if (asset.priceToUsdt != null && balance != null && balance != "Error") {
                    assetBalanceToUsdt =
                        BigDecimal(balance).multiply(BigDecimal(asset.priceToUsdt))

                }
                asset.balanceToUsdt = assetBalanceToUsdt.toPlainString()

                ref.send(ms3.c(asset))
            }
        }
    } else {
        val coin = if (prices.isNotEmpty()) {
            // Optimism and Arbitrum are both priced from ETHUSDT. Other networks use their own
            // name, so "BNB" looks for "BNBUSDT".
            if (network != "ETH (OPTIMISM)" && network != "ETH (Arbitrum)") {
                prices.find {
                    it.symbol == "${network}USDT"
                }
            } else {
                prices.find {
                    it.symbol == "ETHUSDT"
                }
            }
        } else {
            null
        }
        var coinPriceToUsdt = "0"

        coin?.let {
            coinPriceToUsdt =
                BigDecimal(it.price).stripTrailingZeros()
                    .toPlainString()
        }

        Log.e(g, "getNetworkAsset $network")
        var asset =
            try {
                // X reads the balance with the web3j credentials only. The mnemonic is not used on
                // this path.
                var balance = X(
                    network,
                    credentials
                )

                Token(
                    netwok = network,
                    position = position,
                    balance = balance,
                    walletAddress = credentials.address,
                    priceToUsdt = coinPriceToUsdt
                )
            } catch (e: Exception) {
                Log.e(g, "getNetworkAsset $network error: ${e.message}")
                Token(
                    netwok = network,
                    position = position,
                    balance = "Error",
                    walletAddress = credentials.address,
                    priceToUsdt = coinPriceToUsdt
                )
            }
        val balance = asset.balance

        var assetBalanceToUsdt = BigDecimal("0")

        // Only "Error" is left out here. Any other text that isn't a number would make BigDecimal
        // throw outside the try.
        if (asset.priceToUsdt != null && balance != null && balance != "Error") {
            assetBalanceToUsdt =
                BigDecimal(balance).multiply(BigDecimal(asset.priceToUsdt))

        }
        val eeeee = assetBalanceToUsdt.toPlainString()
        // Locale.US keeps the decimal point a dot. "0.##" shows at most two decimals and drops
        // trailing zeros, so 3.456 becomes "3.46" and 5.0 becomes "5".
        val formatter = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US))
        val roundedFormatted = formatter.format(eeeee.toDouble())
        asset.balanceToUsdt = roundedFormatted

        ref.send(ms3.c(asset))


    }
}

/**
 * The balances of the wallet's [tokens] (the list the home shows), one result per token as it is
 * read (each token in a coroutine of its own, TokenLaunchCollector), with the token's index in that
 * list as its position and its value in USDT from the current prices.
 */
fun WalletRepositoryImpl.loadTokenData(wallet: Wallet, tokens: List<Token>): Flow<ms3<Token>> = channelFlow {
    // Loading goes out first, before any balance, so collectors can show progress.
    send(Resource.Loading)
    // BouncyCastle is registered before any keys are derived or balances read.
    registerBouncyCastle()
    // This cast throws if the wallet's credentials are not web3j Credentials.
    val credentials = wallet.credentials as ce0
    // Prices are fetched once and shared by every token.
    val prices = WalletRepositoryImpl.getTokenPrices(this@loadTokenData)
    // A null symbol becomes empty, and a missing wallet address falls back to the credentials'
    // address.
    val entities = tokens.map { token ->
        TokenEntity(token.symbol.orEmpty(), token.contractAddress, token.netwok,
            walletAddress = token.walletAddress ?: credentials.address, decimal = token.decimals)
    }
    // The trimmed mnemonic is the last argument. It reaches getWalletTokenBalance as address.
    TokenLaunchCollector<Token>(this, prices, this@loadTokenData, credentials, wallet.mnemonic.trim()).emit(entities)
}.flowOn(Dispatchers.IO)

/** One token's balance, in the argument order TokenLaunchCollector calls it (its last one is the wallet's mnemonic). */
internal suspend fun loadTokenDetails(token: TokenEntity, prices: List<CoinDto>, repository: WalletRepositoryImpl, position: Int,
                                      credentials: ce0, ref: ProducerScope<ms3<Token>>, address: String) =
    repository.getWalletTokenBalance(token, prices, position, credentials, ref, address)

// The shrunk names the lines above call, bound to the repository's own members. The parameter
// these functions call address carries the wallet's mnemonic, which the TRON and BTC keys come from.
private typealias ce0 = org.web3j.crypto.Credentials
private typealias ms3<T> = Resource<T>
/**
 * The log tag for every message in this file.
 */
private val WalletRepositoryImpl.g: String get() = TAG
/**
 * Y passes its third argument on as the mnemonic for calculateBalance.
 */
private fun WalletRepositoryImpl.Y(network: String, token: Token, mnemonic: String, credentials: ce0) =
    calculateBalance(network, token, mnemonic, credentials)
private fun WalletRepositoryImpl.X(network: String, credentials: ce0) = calculateNetworkBalance(network, credentials)
private fun WalletRepositoryImpl.b0(mnemonic: String) = getTronWallet(mnemonic)
private val TronClient.c: KeyPair get() = keyPair
private fun KeyPair.b(): String = toBase58CheckAddress()
private fun TronClient.e(address: String) = getAccount(address)
private fun TronClient.c() = close()
private suspend fun WalletRepositoryImpl.getBtcTokenBalance(position: Int, mnemonic: String, priceToUsdt: String) =
    WalletRepositoryImpl.generateBtcWallet(this, 0, mnemonic, "BTC").copy(position = position, priceToUsdt = priceToUsdt)
/**
 * Builds ConstToken entries and returns the listed tokens that the stablecoin fallback checks
 * against.
 */
private object o90 {
    fun a(symbol: String, contract: String?, network: String, decimals: Int) =
        CryptoTokens.ConstToken(symbol, contract, network, decimals)
    fun a(symbol: String, contract: String?, network: String, decimals: Int, imgSymbol: String) =
        CryptoTokens.ConstToken(symbol, contract, network, decimals, imgSymbol)
    fun c() = CryptoTokens.getTokens()
}
