package com.walletconnect

import com.ixmerex.wallet.wallet.TwentyFourWordFragment
import io.ixmerex.R

/** TwentyFourWordExistObserver's handler of the loaded wallet's result, as [cx4] for twenty-four words. */
class gx4(
    private val fragment: TwentyFourWordFragment,
    private val name: String?,
    private val password: String,
    private val resultWord: rn3<StringBuilder>
) : (Any?) -> Any? {
    /**
     * Same store-then-navigate flow as cx4, but the action leads to the dashboard instead of the
     * wallet screen.
     */
    override fun invoke(result: Any?): Any? =
        storeLoadedWallet(fragment, fragment.viewModel, R.id.action_twentyFourWordFragment_to_dashboardFragment, result, name, password, resultWord)
}
