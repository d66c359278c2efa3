package com.walletconnect

import android.view.View
import androidx.core.os.bundleOf
import com.ixmerex.wallet.trade.BridgeFragment
import com.ixmerex.wallet.trade.ExchangeFragment
import com.ixmerex.wallet.trade.ExchangeMarketCallback
import com.ixmerex.wallet.trade.SelectMarketExchangeFragment
import com.ixmerex.wallet.trade.ValidateTradeFragment
import io.ixmerex.R

/**
 * Click listener of the bridge and exchange buttons that no other switch listener serves; index
 * picks the action and fragment must be the type that case expects:
 * 3 bridge: switch direction (deposit L1 to L2, withdrawal L2 to L1),
 * 4 bridge: open the confirmation sheet for the typed amount,
 * 5 exchange: pick the destination currency,
 * 6 confirmation sheet: send the deposit or withdrawal.
 */
class TradeActionListener(private val fragment: Any, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            3 -> {
                val bridge = fragment as BridgeFragment
                // An unset flag counts as deposit, so the first tap switches to withdrawal;
                // sending is enabled only for deposit.
                val isDeposit = !(bridge.viewModel.refreshFlag.value ?: true)
                bridge.viewModel.refreshFlag.value = isDeposit
                bridge.viewModel.sendEnabled.value = isDeposit
            }
            4 -> {
                val bridge = fragment as BridgeFragment
                val amount = bridge.binding.c.text?.toString().orEmpty()
                // A blank field gets an error and the confirmation sheet does not open.
                if (amount.isBlank()) {
                    bridge.binding.c.error = bridge.getString(R.string.check_amount)
                    return
                }
                val sheet = ValidateTradeFragment()
                // The sheet gets the typed text unchanged under the key "amount".
                sheet.arguments = bundleOf("amount" to amount)
                sheet.show(bridge.childFragmentManager, null)
            }
            5 -> {
                val exchange = fragment as ExchangeFragment
                val sheet = SelectMarketExchangeFragment(ExchangeMarketCallback(exchange))
                // "dst" asks the picker for the destination side of the exchange.
                sheet.arguments = bundleOf("type" to "dst")
                sheet.show(exchange.parentFragmentManager, null)
            }
            6 -> (fragment as ValidateTradeFragment).submit()
        }
    }
}
