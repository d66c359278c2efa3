/*
 * Turns each state of the wallet token load into changes on the wallet screen. Loading only logs.
 * Success stores the tokens on the fragment and passes them, with the wallet, to setWalletTokens.
 * It then observes loadTokenData for the fragment's tokens, and every balance result reaches
 * WalletBalanceObserver. Success and error both stop the swipe refresh spinner.
 */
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
    override fun invoke(it: Resource<Any>) {
        if (it is Resource.Loading) {
            AppLogger.log("loading tokens")
        } else if (it is Resource.Success) {
            AppLogger.log("wallet tokens ${it.data}")
            val tokens = it.data as ArrayList<Token>
            createOneClickAuthenticationParams.tokens = tokens
            createOneClickAuthenticationParams.setWalletTokens(tokens, request)

            // The field is read back after setWalletTokens, so loadTokenData gets whatever list
            // the fragment holds after that call.
            val stableTokens = createOneClickAuthenticationParams.tokens
            (createOneClickAuthenticationParams.viewModel.walletUseCase.walletRepository as WalletRepositoryImpl)
                .loadTokenData(request, stableTokens)
                .asLiveData()
                .observe(
                    createOneClickAuthenticationParams.viewLifecycleOwner,
                    Observer(WalletTokenDataHandler(createOneClickAuthenticationParams))
                )
            // The spinner stops as soon as the list is set, without waiting for the balance
            // results observed above.
            createOneClickAuthenticationParams.binding.swipeRefreshLayout.isRefreshing = false
        } else if (it is Resource.Error) {
            AppLogger.log("error in get Tokens ${it.exception}")
            createOneClickAuthenticationParams.binding.swipeRefreshLayout.isRefreshing = false
        }
    }
}

/** Each token's balance result goes to WalletBalanceObserver, the fragment's handler of them. */
private fun WalletTokenDataHandler(fragment: WalletFragment): (com.walletconnect.Resource<Token>) -> Unit =
    { WalletBalanceObserver(fragment).invoke(it) }
