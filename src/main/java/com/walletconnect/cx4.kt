package com.walletconnect

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ixmerex.wallet.wallet.TwelveWordFragment
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import io.ixmerex.R

/**
 * TwelveWordExistObserver's handler of the loaded wallet's result (feeResult, the phrase's
 * credentials): on success the phrase is stored as a wallet under the chosen name and the home
 * opens; an error is shown.
 */
class cx4(
    private val fragment: TwelveWordFragment,
    private val name: String?,
    private val password: String,
    private val resultWord: rn3<StringBuilder>
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? =
        storeLoadedWallet(fragment, fragment.viewModel, R.id.action_twelveWordFragment_to_walletFragment, result, name, password, resultWord)
}

/** What cx4 and gx4 do with the result: store the wallet and go to [action], or show the error. */
internal fun storeLoadedWallet(
    fragment: Fragment,
    viewModel: WalletViewModel,
    action: Int,
    result: Any?,
    name: String?,
    password: String,
    resultWord: rn3<StringBuilder>
) {
    // Any result that is neither Success nor Error, null included, is ignored: no wallet is stored
    // and no navigation happens.
    when (result) {
        is Result.Success<*> -> {
            // The phrase is read from resultWord when the result arrives, not when the handler is
            // built, so text appended before then is included.
            viewModel.getOrCreateWallet(resultWord.c.toString(), name, password)
            // Navigation is reached only after getOrCreateWallet returns.
            fragment.findNavController().navigate(action)
        }
        is Result.Error -> Toast.makeText(fragment.requireContext(), result.message, Toast.LENGTH_SHORT).show()
        else -> {}
    }
}
