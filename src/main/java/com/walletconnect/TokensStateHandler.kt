/*
 * Handles a token-list Resource for the send-token sheet. On success it stores the list on the
 * sheet, refreshes the shown tokens and starts observing token balances; errors are only logged
 * and loading does nothing.
 */
package com.walletconnect

import com.ixmerex.domain.model.Token
import com.ixmerex.wallet.wallet.SendTokenBottomSheet
import com.walletconnect.AppLogger

class TokensStateHandler(
    private val sheet: SendTokenBottomSheet
) : (Resource<*>) -> Unit {

    override fun invoke(tokenState: Resource<*>) {
        when (tokenState) {
            is Resource.Loading -> Unit

            is Resource.Success<*> -> {
                AppLogger.a.a("getallTokens " + tokenState.data)
                val tokens = tokenState.data as ArrayList<Token>
                sheet.tokens = tokens
                SendTokenBottomSheet.updateTokenList(sheet,tokens)
                // The observer is bound to the sheet's view lifecycle, so LiveData drops it when
                // that view is destroyed.
                sheet.viewModel.tokenBalanceList.observe(
                    sheet.viewLifecycleOwner,
                    TokenBalanceObserver(sheet)
                )
            }

            is Resource.Error -> {
                AppLogger.a.c("getAllWalletTokens error: ${tokenState.message}")
            }
        }
    }
}
