package com.walletconnect

import android.content.Context
import android.widget.ImageView
import java.math.BigDecimal
import java.util.Locale

/*
 * Text helpers of the trade and exchange sheets (ConfirmTradeSheet, SelectMarketExchangeFragment).
 */

/** Loads a coin icon from url into this view. */
fun ImageView.loadImage(url: String, context: Context) = CurrencyUtils.loadImage(this, url, context)

/** Same as [loadImage], under the name the exchange picker uses. */
fun ImageView.loadIcon(url: String, context: Context) = CurrencyUtils.loadImage(this, url, context)

/** The exchange's rial code "rls" as the toman code "irt" the app shows; other codes unchanged. */
fun String.normalize(): String = CurrencyUtils.normalizeSymbol(this)

/** "rls" as "irt", the key the precision tables use for the rial market. */
fun String.rlsToIrt(): String = if (this == "rls") "irt" else this

/** Every currency but rial/toman is a crypto currency. */
fun String.isCrypto(): Boolean = !CurrencyUtils.isRial(this)

/** The currency's name as the app shows it (the localized coin name), e.g. "Bitcoin" for "btc". */
fun getCurrencyPersianName(context: Context, currency: String): String =
    CurrencyNames.getCoinName(context, currency.lowercase(Locale.ROOT))

/**
 * price cut to the precision step rlsPrice (e.g. "0.01") and grouped by thousands. With isCrypto
 * or prepareDynamicDecimal a non-zero value the step would show as 0 keeps up to 8 decimals.
 */
fun getFormatBasedPrice(
    price: Double,
    rlsPrice: String,
    isPrice: CryptoTokens.ValueKind = CryptoTokens.ValueKind.AMOUNT,
    isCrypto: Boolean = false,
    prepareDynamicDecimal: Boolean = false,
): String {
    // Formatted plainly at the step first; this is the result unless it hides a non-zero price.
    val text = AmountFormatter.format(price, rlsPrice, isPrice, false)
    // signum compares by value, so "0.00" also counts as zero. Only a non-zero crypto or dynamic
    // price that the step rounds to zero is redone with 8 decimals, e.g. 0.000042 at step "0.01".
    if ((isCrypto || prepareDynamicDecimal) && price != 0.0 && BigDecimal(AmountFormatter.normalize(text)).signum() == 0) {
        return AmountFormatter.format(price, 8, rlsPrice)
    }
    return text
}
