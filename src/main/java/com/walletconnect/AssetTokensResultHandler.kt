/*
 * Turns each state of loading the user's tokens into changes on the asset detail screen: loading
 * shows the progress bar, success fills the token list, and error hides the bar. On success, the
 * tokens flagged isAdded are shown with the fragment's own token first. They go to
 * viewModel.filteredTokens and to a new TokenListAdapter2. The network's token list from
 * getChainInfo is also observed, through TokenPriceResultHandler, which flags each network token
 * the user already holds, matched by network and contract with isSameToken.
 */
package com.walletconnect

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.ixmerex.domain.model.Token
import com.ixmerex.domain.model.Wallet
import com.ixmerex.wallet.wallet.AssetDetailFragment
import com.walletconnect.Result as Resource
import org.web3j.crypto.Credentials

class AssetTokensResultHandler(
    private val appName: AssetDetailFragment,
    private val name: String,
    private val symbol: Wallet
) : Function1<Resource<Any>, Unit> {
    override fun invoke(it: Resource<Any>) {
        val data = it
        if (data is Resource.Loading) {
            (appName.binding.progressIndicator as LinearProgressIndicator).visibility = View.VISIBLE
            AppLogger.log("getUserTokens loading")
        } else if (data is Resource.Success) {
            AppLogger.log("getUserTokens Success " + (it.data as List<*>).size)
            AppLogger.log("getUserTokens Success " + it.data)
            (appName.binding.cardView as MaterialCardView).isEnabled = true

            val tokensFinal = it.data as List<Token>
            // The wallet credentials' address is the account that getChainInfo is asked about for
            // this network name.
            val address = (symbol.credentials as Credentials).address
            appName.viewModel.getChainInfo(
                name,
                address
            ).observe(appName.viewLifecycleOwner, Observer(TokenPriceResultHandler(appName, tokensFinal)))

            // Only tokens with isAdded set are kept, and the fragment's token is put at index 0 so
            // it heads the list. For example, added [A, B] becomes [token, A, B].
            val unPinnedTokens = tokensFinal.filter { it.isAdded }.toMutableList()
            (appName.binding.progressIndicator as LinearProgressIndicator).visibility = View.GONE
            unPinnedTokens.add(0, appName.token)
            appName.viewModel.filteredTokens.value = unPinnedTokens

            // A new adapter is made on every success and attached to the RecyclerView before its
            // items and tap listener are set.
            appName.tokenAdapter = TokenListAdapter2(appName.requireContext())
            (appName.binding.recyclerView as RecyclerView).adapter = appName.tokenAdapter
            appName.tokenAdapter.items = unPinnedTokens
            appName.tokenAdapter.itemListener = TokenItemListener(appName)
        }
        if (data is Resource.Error) {
            (appName.binding.progressIndicator as LinearProgressIndicator).visibility = View.GONE
            AppLogger.log("getUserTokens Error ${it.exception}")
        }
    }
}

/** The asset screen's token rows: a tap opens the send page for the token (ItemClickHandler). */
typealias TokenItemListener = ItemClickHandler

/**
 * The network's known tokens (WalletViewModel.getChainInfo) become the import sheet's list
 * (tokenList), each marked added when the wallet already holds it among [userTokens].
 */
class TokenPriceResultHandler(
    private val fragment: AssetDetailFragment,
    private val userTokens: List<Token>
) : (List<Token>) -> Unit {
    override fun invoke(tokens: List<Token>) {
        // The flag is overwritten on every network token: it is true only when some held, added
        // token matches, otherwise false.
        tokens.forEach { token ->
            token.isAdded = userTokens.any { it.isAdded && it.isSameToken(token) }
        }
        fragment.viewModel.tokenList.value = tokens
    }
}

/** The same token: one network, one contract (case aside; no contract, a native coin, matches no contract). */
internal fun Token.isSameToken(other: Token) =
    netwok == other.netwok && contractAddress.orEmpty().equals(other.contractAddress.orEmpty(), ignoreCase = true)
