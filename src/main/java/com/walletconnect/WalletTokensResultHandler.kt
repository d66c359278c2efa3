package com.walletconnect

import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import com.ixmerex.domain.model.Token
import com.ixmerex.domain.model.Wallet
import com.ixmerex.wallet.wallet.WalletFragment
import com.walletconnect.Result as Resource

class WalletTokensResultHandler(
    private val createOneClickAuthenticationParams: WalletFragment,
    private val request: Wallet
) : Function1<Resource<Any>, Unit> {
    /**
     * Loading only logs. Success and Error both stop the swipe-refresh spinner, and any other
     * Resource type does nothing.
     */
    override fun invoke(it: Resource<Any>) {
        if (it is Resource.Loading) {
            AppLogger.log("loading tokens")
        } else if (it is Resource.Success) {
            AppLogger.log("wallet tokens ${it.data}")
            // Success data must be an ArrayList<Token>, or this cast throws ClassCastException.
            val tokens = it.data as ArrayList<Token>
            createOneClickAuthenticationParams.tokens = tokens
            createOneClickAuthenticationParams.setWalletTokens(tokens, request)

            // Token data is loaded from the fragment's tokens after setWalletTokens. It is
            // observed on the view lifecycle, so updates stop when the view is destroyed.
            val stableTokens = createOneClickAuthenticationParams.tokens
            (createOneClickAuthenticationParams.viewModel.walletUseCase.walletRepository as ad5)
                .getWalletTokenBalance(request, stableTokens)
                .asLiveData()
                .observe(
                    createOneClickAuthenticationParams.viewLifecycleOwner,
                    Observer(WalletTokenDataHandler(createOneClickAuthenticationParams))
                )
            createOneClickAuthenticationParams.binding.swipeRefreshLayout.isRefreshing = false
        } else if (it is Resource.Error) {
            AppLogger.log("error in get Tokens ${it.exception}")
            createOneClickAuthenticationParams.binding.swipeRefreshLayout.isRefreshing = false
        }
    }
}

/**
 * Balances of the wallet's tokens as they are computed one by one: each one replaces the row of
 * the same token (symbol, network and contract) in the fragment's list.
 */
class WalletTokenDataHandler(private val fragment: WalletFragment) : (Resource<Token>) -> Unit {
    override fun invoke(state: Resource<Token>) {
        when (state) {
            is Resource.Loading -> AppLogger.log("loading token balances")
            is Resource.Success -> {
                val token = state.data
                val index = fragment.tokens.indexOfFirst {
                    it.symbol == token.symbol && it.netwok == token.netwok &&
                        it.contractAddress.equals(token.contractAddress, ignoreCase = true)
                }
                if (index >= 0) {
                    fragment.tokens[index] = token
                    fragment.binding.recWalletToken.adapter?.notifyItemChanged(index)
                }
            }
            is Resource.Error -> AppLogger.log("error in token balance ${state.message}")
        }
    }
}
