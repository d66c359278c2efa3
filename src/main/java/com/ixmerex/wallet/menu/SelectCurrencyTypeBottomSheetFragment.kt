/*
 * Lets the user pick one of three currency cards, checks the card that matches the stored coin
 * network when the sheet opens, and on each tap sends the choice both to the activity-scoped
 * WalletViewModel and to SharedPrefs under the key "coinNetwork". Because the view model is shared
 * with the host activity, other screens in that activity read the same instance. The choice is
 * saved as soon as a card is tapped, so the save button only closes the sheet.
 */
package com.ixmerex.wallet.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixmerex.data.local.SharedPrefs
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.AppLogger
import com.walletconnect.SelectCurrencyBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectCurrencyTypeBottomSheetFragment : Hilt_SelectCurrencyTypeBottomSheetFragment() {

    lateinit var binding: SelectCurrencyBinding
    private val viewModel: WalletViewModel by activityViewModels()

    @Inject
    lateinit var sharedPrefs: SharedPrefs

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SelectCurrencyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A null value leaves every card unchecked, because the let block is skipped.
        val selectedCoinNetwork = sharedPrefs.sharedCoinNetwork
        selectedCoinNetwork?.let {
            AppLogger.log("selected currency is $it")
            // Any stored value other than "irt" or "usdt" checks the BTC card; for example, "eth"
            // or an empty string both fall to the else branch.
            when (it) {
                "irt" -> binding.cardRls
                "usdt" -> binding.cardUsdt
                else -> binding.cardBtc
            }.isChecked = true
        }


        binding.cardRls.setOnClickListener {
            viewModel.setCoinNetwork("irt")
            sharedPrefs.addToSharedPre("coinNetwork", "irt")
            // Every currency tap also turns balance display back on if it was off, so picking a
            // currency always leaves the balance visible.
            if (!sharedPrefs.getShowBalance()) sharedPrefs.setShowBalance(true)
        }
        binding.cardUsdt.setOnClickListener {
            viewModel.setCoinNetwork("usdt")
            sharedPrefs.addToSharedPre("coinNetwork", "usdt")
            if (!sharedPrefs.getShowBalance()) sharedPrefs.setShowBalance(true)
        }
        binding.cardBtc.setOnClickListener {
            viewModel.setCoinNetwork("btc")
            sharedPrefs.addToSharedPre("coinNetwork", "btc")
            if (!sharedPrefs.getShowBalance()) sharedPrefs.setShowBalance(true)
        }
        binding.btnSaveCurrencyType.setOnClickListener {
            dismiss()
        }
    }

}
