package com.walletconnect

import com.ixmerex.domain.model.Token
import com.ixmerex.wallet.trade.BridgeFragment
import io.ixmerex.R
import java.math.BigDecimal

/**
 * Balance observer of the bridge screen. An Ethereum (L1) balance is kept as the top label, a
 * zkSync (L2) balance as the bottom one, and each is shown on the side its network is on: "from"
 * for a deposit (L1 to L2), "to" for a withdrawal. Loading and error states leave the labels as
 * they are.
 */
class BridgeBalanceObserver(
    private val fragment: BridgeFragment,
    private val isL1: Boolean,
    private val token: Token? = null,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val value = when (result) {
            is Result.Success<*> -> result.data
            is Resource.Success<*> -> result.data
            is Result.Loading, is Result.Error, is Resource.Loading, is Resource.Error, null -> return
            else -> result
        }
        // A BigDecimal drops trailing zeros and avoids exponent form: 1.500 shows as 1.5, 1000 as
        // 1000, not 1E+3.
        val amount = when (value) {
            is Token -> value.balance ?: "0"
            is BigDecimal -> value.stripTrailingZeros().toPlainString()
            else -> value.toString()
        }
        // Without a token the symbol falls back to ETH, giving text like "1.5 ETH".
        val text = "$amount ${token?.symbol ?: "ETH"}"
        AppLogger.log("bridge balance ${if (isL1) "L1" else "L2"} $text")
        if (isL1) {
            fragment.topLabel = text
        } else {
            fragment.bottomLabel = text
        }
        // The direction is read from the label text: g showing the Ethereum L1 name means a
        // deposit.
        val isDeposit = fragment.binding.g.text == fragment.getString(R.string.ethereum_l1)
        (if (isL1 == isDeposit) fragment.binding.f else fragment.binding.i).text = text
    }
}

/** Start of the bridge screen: a deposit (Ethereum to zkSync) until the direction is switched. */
suspend fun bridgeStartCoroutine(fragment: BridgeFragment) {
    fragment.viewModel.refreshFlag.value = true
    fragment.viewModel.sendEnabled.value = true
}
