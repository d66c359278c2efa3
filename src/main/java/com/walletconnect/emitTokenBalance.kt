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

/**
 * On success each call sends one ms3.c value through ref. A failed balance lookup is sent with
 * balance "Error" rather than thrown.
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

        // Prices are matched by the upper-cased symbol plus "USDT", so token "eth" looks for
        // "ETHUSDT". An empty list means no market price.
        val coin = if (prices.isNotEmpty()) {
            prices.find {
                it.symbol == "${token.symbol.uppercase()}USDT"
            }
        } else {
            null
        }
        Log.e(g, "coinss coin $coin")
        var coinPriceToUsdt = "0"

        // Normalises the quoted price without scientific notation, e.g. "100.00" becomes "100" and
        // "0.5000" becomes "0.5".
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
                if (usdtToken in o90.c()){
                    coinPriceToUsdt = "1"
                }
            }else if (token.symbol == "USDC"){
                val usdcToken = o90.a("USDC", token.contractAddress, token.netwok, 6)
                if (usdcToken in o90.c()){
                    coinPriceToUsdt = "1"
                }
            }else if (token.symbol == "USDC.e"){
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
        // A failed lookup still yields an asset with the price kept and balance "Error", so a
        // result is still sent.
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

        // Balance must be a numeric string past this check. Both spellings of the error marker are
        // skipped and the USDT value stays 0. E.g. "2.5" at price "1" gives 2.5.
        if (asset.priceToUsdt != null && balance != null && balance != "Error" && balance != "error") {
            assetBalanceToUsdt =
                BigDecimal(balance).multiply(BigDecimal(asset.priceToUsdt))

        }
        Log.e(g, "coinss balance $balance")
        Log.e(g, "coinss balanceToUsdt $assetBalanceToUsdt")
        // Stored unrounded, unlike the other-network path below, which formats to two decimals.
        asset.balanceToUsdt = assetBalanceToUsdt.toPlainString()

        ref.send(ms3.c(asset))
    } else {
        // No contract address means the token is the network's own coin.
        getNetworkAsset(network, prices, position, credentials, ref, address)
    }
}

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

                    val account = tronAPI.e(cred.b())
                    val tron_Balance = account.balance
                    val bd = tron_Balance.toString().toBigDecimal()
                    // The raw TRX balance is divided by 10^6, so 2500000 becomes 2.5. Dividing by
                    // a power of ten always terminates, so divide needs no rounding mode.
                    val tron_divided = bd.divide(BigDecimal.TEN.pow(6))
                    Log.e(g, "tron_Balance $tron_Balance $tron_divided")

                    val ss = tron_divided.toString()
                    val trxToken = Token(
                        netwok = "TRX",
                        position = position,
                        balance = ss,
                        address = credentials.address,
                        priceToUsdt = coinPriceToUsdt
                    )
                    tronAPI.c()
                    trxToken

                } catch (e: Exception) {
                    Log.e(g, "getTrxAsset error $e")
                    Token(
                        netwok = "TRX",
                        position = position,
                        balance = "Error",
                        priceToUsdt = coinPriceToUsdt
                    )
                }
            val balance = asset.balance

            var assetBalanceToUsdt = BigDecimal("0")

            // Only "Error" is excluded on this path. Any other balance is parsed as a number.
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
            // Optimism and Arbitrum are priced with ETHUSDT instead of a symbol built from their
            // network name.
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
                var balance = X(
                    network,
                    credentials
                )

                Token(
                    netwok = network,
                    position = position,
                    balance = balance,
                    address = credentials.address,
                    priceToUsdt = coinPriceToUsdt
                )
            } catch (e: Exception) {
                Log.e(g, "getNetworkAsset $network error: ${e.message}")
                Token(
                    netwok = network,
                    position = position,
                    balance = "Error",
                    address = credentials.address,
                    priceToUsdt = coinPriceToUsdt
                )
            }
        val balance = asset.balance

        var assetBalanceToUsdt = BigDecimal("0")

        if (asset.priceToUsdt != null && balance != null && balance != "Error") {
            assetBalanceToUsdt =
                BigDecimal(balance).multiply(BigDecimal(asset.priceToUsdt))

        }
        val eeeee = assetBalanceToUsdt.toPlainString()
        // Shows at most two decimals with a dot separator whatever the device locale: 3.14159
        // shows as "3.14" and 5.0 as "5". The value passes through Double first.
        val formatter = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US))
        val roundedFormatted = formatter.format(eeeee.toDouble())
        asset.balanceToUsdt = roundedFormatted

        ref.send(ms3.c(asset))


    }
}
