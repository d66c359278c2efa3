package com.walletconnect

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.ixmerex.domain.model.Token
import com.ixmerex.domain.model.Wallet
import com.ixmerex.wallet.wallet.SendTokenBottomSheet
import io.ixmerex.R

/** A token picked in the send sheet: it and the wallet become the pair the send page reads. */
class WalletSelectListener(private val sheet: SendTokenBottomSheet, private val wallet: Wallet) :
    ItemClickListener<Token> {
    override fun onItemClick(position: Int, item: Token?) {
        // A null item is ignored: no pair is set, the sheet stays open and nothing navigates.
        val token = item ?: return
        // The pair is stored before navigating, so it is already there when the send page reads
        // the view model.
        sheet.viewModel.walletTokenPair = Pair(wallet, token)
        sheet.dismiss()
        sheet.findNavController().navigate(R.id.action_tab_wallet_to_send_coin, null)
    }
}

/** The wallet's tokens with balances, once loaded, fill the send sheet. */
class WalletBalanceListener(private val sheet: SendTokenBottomSheet) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        when (state) {
            is Resource.Success<*> -> TokensStateHandler(sheet).invoke(state)
            is Result.Success<*> -> TokensStateHandler(sheet).invoke(Resource.Success(state.data))
            is Resource.Error -> AppLogger.log("send sheet balances error ${state.message}")
            is Result.Error -> AppLogger.log("send sheet balances error ${state.message}")
        }
    }
}

/** Fresh token balances replace the send sheet's list. */
class TokenBalanceObserver(private val sheet: SendTokenBottomSheet) : Observer<List<Token>> {
    override fun onChanged(value: List<Token>) {
        // A copy, so later changes to the observed list leave the sheet's tokens untouched.
        sheet.tokens = ArrayList(value)
        SendTokenBottomSheet.updateTokenList(sheet, sheet.tokens)
    }
}
