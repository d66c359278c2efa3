package com.walletconnect

import androidx.lifecycle.Observer
import com.ixmerex.domain.model.Token
import com.ixmerex.wallet.trade.ShowTokenBridgeFragment

/**
 * Token list of the bridge's token picker: once the tokens of the network arrive they are listed,
 * and picking one hands it to the bridge (WalletViewModel.tokenUpdate) and closes the picker.
 * Loading and error states leave the list as it is.
 */
class ShowTokenBridgeCallback(
    private val fragment: ShowTokenBridgeFragment,
    private val network: String,
) : Observer<Any?> {

    /**
     * Both Result.Success and Resource.Success carry the data; any other value leaves the list
     * untouched.
     */
    override fun onChanged(value: Any?) {
        val data = when (value) {
            is Result.Success<*> -> value.data
            is Resource.Success<*> -> value.data
            else -> return
        }
        // Elements that are not Token are dropped; data that is not a list changes nothing.
        val tokens = (data as? List<*>)?.filterIsInstance<Token>() ?: return
        AppLogger.log("bridge tokens on $network: ${tokens.size}")
        // A new adapter on each success replaces the whole list rather than adding to it.
        val adapter = TokenListAdapter2(fragment.requireContext())
        adapter.tokens = ArrayList(tokens)
        adapter.listener = object : TokenListAdapter2.TokenClickListener {
            override fun onTokenSelected(token: Token) {
                fragment.walletViewModel.tokenUpdate.value = token
                fragment.dismiss()
            }

            // Toggling does nothing in this picker.
            override fun onTokenToggled(token: Token) {
            }
        }
        fragment.binding.recToken.adapter = adapter
    }
}
