/*
 * One click listener serves many screens: the mode fixed at construction picks a branch, and that
 * branch casts the held fragment to one screen type and acts on it. Mode and fragment must match,
 * because a wrong pairing throws ClassCastException at click time, and any mode outside 0 to 14 is
 * treated as a DeleteSessionBottomSheet. The listener keeps no state of its own. Each branch works
 * directly on the fragment's binding, view model, activity launchers or navigation controller.
 */
package com.walletconnect

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.card.MaterialCardView
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixmerex.wallet.App
import com.ixmerex.wallet.MainActivity
import com.ixmerex.wallet.PincodeFragment
import com.ixmerex.wallet.menu.MenuWalletIssueFragment
import com.ixmerex.wallet.menu.SelectCurrencyTypeBottomSheetFragment
import com.ixmerex.wallet.menu.SelectWalletFragment
import com.ixmerex.wallet.trade.ConfirmTradeSheet
import com.ixmerex.wallet.trade.ExchangeFragment
import com.ixmerex.wallet.trade.ExchangeMinAmountBottomSheet
import com.ixmerex.wallet.trade.TradeFragment
import com.ixmerex.wallet.wallet.ConfirmSecretPhraseFragment
import com.ixmerex.wallet.wallet.CustomTokenFragment
import com.ixmerex.wallet.wallet.FragmentSendAsset
import com.ixmerex.wallet.wallet.SelectActivieWalletBottomSheet
import com.ixmerex.wallet.wallet.SelectThemeFragment
import com.ixmerex.wallet.wallet.UpdateAppDialogFragment
import com.ixmerex.wallet.wallet.UserTokenFragment
import com.ixmerex.wallet.wallet.WalletDetailFragment
import com.ixmerex.wallet.wallet.WalletIssueFragment
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.ixmerex.wallet.walletconnect.DeleteSessionBottomSheet
import io.ixmerex.R
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The mode never changes after construction, so each view that needs a different action needs its
 * own instance.
 */
class FragmentClickListener2(val fragment: Fragment, val mode: Int) : View.OnClickListener {
    /**
     * Only mode 2 uses the clicked view, and there it must be a non-null MaterialCardView. Every
     * other branch ignores it.
     */
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Clear the last entered pin digit
                fragment as PincodeFragment
                fragment.binding.apply {
                    // The box cleared is the one at position pin.length, which is the last filled
                    // box. For example, pin "123" clears pinDigit3 and then trims the pin to "12".
                    when (fragment.pin.length) {
                        1 -> {
                            pinDigit1.text = ""
                            pinDigit1.setBackgroundResource(R.drawable.round_corner_pin_view_gray)
                        }

                        2 -> {
                            pinDigit2.text = ""
                            pinDigit2.setBackgroundResource(R.drawable.round_corner_pin_view_gray)
                        }

                        3 -> {
                            pinDigit3.text = ""
                            pinDigit3.setBackgroundResource(R.drawable.round_corner_pin_view_gray)
                        }

                        4 -> {
                            pinDigit4.text = ""
                            pinDigit4.setBackgroundResource(R.drawable.round_corner_pin_view_gray)
                        }

                        5 -> {
                            pinDigit5.text = ""
                            pinDigit5.setBackgroundResource(R.drawable.round_corner_pin_view_gray)
                        }

                        6 -> {
                            pinDigit6.text = ""
                            pinDigit6.setBackgroundResource(R.drawable.round_corner_pin_view_gray)
                        }
                    }
                    // On an empty pin no branch above matches and nothing is trimmed, so pressing
                    // backspace with no digits does nothing.
                    if (fragment.pin.isNotEmpty())
                        fragment.pin = fragment.pin.substring(0, fragment.pin.length - 1)

                }
            }

            1 -> {
                fragment as MenuWalletIssueFragment
                // The saved app language, not the device locale, decides which page opens: "fa"
                // gets the first address and any other value gets the second.
                val uri =
                    if (fragment.sharedPrefs.getSharedLanguage() == "fa") Uri.parse("https://app.example/policy") else Uri.parse(
                        "https://app.example/en/policy"
                    )
                fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }

            2 -> {
                fragment as SelectCurrencyTypeBottomSheetFragment
                // The clicked card becomes checked while firstCurrencyCard and thirdCurrencyCard
                // are cleared, so this branch only gives a single choice when it is attached to
                // the remaining card.
                val _view = view as MaterialCardView
                _view.isChecked = true
                fragment.binding.apply {
                    firstCurrencyCard.isChecked = false
                    thirdCurrencyCard.isChecked = false
                }
            }

            3 -> {
                fragment as SelectWalletFragment
                fragment.findNavController().popBackStack()
            }

            4 -> {
                fragment as ConfirmTradeSheet
                // The optional listener is told false before the sheet closes, so its owner gets
                // an answer even though nothing was confirmed. If no listener is set, the sheet is
                // just dismissed.
                fragment.listener?.invoke(false)
                fragment.dismiss()
            }

            5 -> {
                with(fragment as ExchangeFragment) {
                    // Both amounts are parsed with an empty kind, and if both come out as 0.0 a
                    // toast is shown and the click ends before any checks or requests.
                    if (parseAmount(binding.fromAmountInput.text.toString(), "") == 0.0 &&
                        parseAmount(binding.toAmountInput.text.toString(), "") == 0.0
                    ) {
                        val message = getString(R.string.exchange_empty_srcdst)
                        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                        return
                    }
                    // The typed amount is read in the currency of the side being entered: src when
                    // selling, dst when buying.
                    var amountAndKind = parseAmount(
                        binding.fromAmountInput.text.toString(),
                        if (isSell) options.src else options.dst
                    )
                    // insufficientBalance is checked first, so when both flags are set only the
                    // balance error is shown.
                    when {
                        insufficientBalance -> {
                            val message = getString(R.string.exchange_insuffecient_balance)
                            CurrencyUtils.showError(requireContext(), message)
                        }

                        minAmountError -> {
                            // When the amount is below the minimum, isMinError is true and the
                            // minimum is formatted. Otherwise the maximum is used. For example,
                            // with minExchangeSrc 10, an amount of 5 shows the minimum, while an
                            // amount of 500 shows maxExchangeSrc.
                            val (isMinError, currencyId, minAmount) = if (isSell) {
                                Triple(
                                    amountAndKind < options.minExchangeSrc,
                                    options.src,
                                    AmountFormatter.formatAmount(
                                        if (amountAndKind < options.minExchangeSrc) {
                                            options.minExchangeSrc
                                        } else {
                                            options.maxExchangeSrc
                                        },
                                        options.srcPrecision,
                                        CryptoTokens.ValueKind.AMOUNT,
                                        CurrencyUtils.amountStyle(options.src)
                                    )
                                )
                            } else {
                                Triple(
                                    amountAndKind < options.minExchangeDst,
                                    options.dst,
                                    AmountFormatter.formatAmount(
                                        if (amountAndKind < options.minExchangeDst) {
                                            options.minExchangeDst
                                        } else {
                                            options.maxExchangeDst
                                        },
                                        options.dstPrecision,
                                        CryptoTokens.ValueKind.AMOUNT,
                                        CurrencyUtils.amountStyle(options.dst)
                                    )
                                )
                            }
                            // Inside this block, fragment means the new sheet, not the listener's
                            // fragment. Calls such as requireContext and parentFragmentManager
                            // still resolve on the ExchangeFragment receiver.
                            ExchangeMinAmountBottomSheet().let { fragment ->
                                fragment.arguments = Bundle().apply {
                                    putBoolean("is_min_error", isMinError)
                                    putString(
                                        "currencyName",
                                        CurrencyNames.getCoinName(requireContext(), currencyId)
                                    )
                                    // Under the "min" key the sheet receives whichever limit was
                                    // picked above, as the formatted amount and the currency id
                                    // separated by a space.
                                    putString("min", "$minAmount $currencyId")
                                }
                                fragment.show(parentFragmentManager, null)
                            }
                        }

                        else -> {
                            // reverseExchange is set before the estimate starts, so it already
                            // holds the current options when a result arrives.
                            viewModel.reverseExchange.value = options
                            val side = if (isSell) "sell" else "buy"
                            // The estimate flow is collected in viewModelScope, so it outlives the
                            // fragment's view. Each emission is stored in doExchangeResult rather
                            // than handled here.
                            viewModel.repository.estimateExchange(side, options.src, options.dst)
                                .onEach { viewModel.doExchangeResult.value = it }
                                .launchIn(viewModel.viewModelScope)
                            // A new observer is added on every click, but doExchangeResult is a
                            // SingleLiveEvent, so only one of them handles each result.
                            viewModel.doExchangeResult.observe(viewLifecycleOwner) { result ->
                                handleExchangeResult(result)
                            }
                        }
                    }
                }
            }

            6 -> {
                fragment as TradeFragment
                fragment.binding.apply {
                    // The first tab is drawn fully opaque and the other two are dimmed to 0.4. The
                    // buy list is then capped at 10 items and redrawn in full before it is shown
                    // in place of the second list.
                    secondTab.alpha = 0.4f
                    firstTab.alpha = 1f
                    thirdTab.alpha = 0.4f
                    fragment.buyAdapter.itemLimit = 10
                    fragment.buyAdapter.notifyDataSetChanged()
                    firstList.visibility = View.VISIBLE
                    secondList.visibility = View.GONE
                }
            }

            // The hint is hidden only after hintLayout is cast to CardViewHolder and its card to
            // CardView. Either cast fails if the layout differs.
            7 -> {
                (((fragment as ConfirmSecretPhraseFragment).binding.hintLayout as CardViewHolder).card as CardView).visibility =
                    View.GONE
            }

            8 -> {
                fragment as CustomTokenFragment
                // The scan options are configured before launch, and the scan result goes to
                // whatever callback the fragment registered for activityLauncher.
                val scanOpt = ScanOptions()
                scanOpt.configure()
                fragment.activityLauncher.launch(scanOpt)
            }

            9 -> {
                fragment as FragmentSendAsset
                // The token picker is shown in the send screen's childFragmentManager under its
                // own tag, so it is tied to that screen's lifecycle.
                UserTokenFragment().let {
                    it.show(fragment.childFragmentManager, it.tag)
                }
            }

            10 -> {
                fragment as SelectActivieWalletBottomSheet
                // The view model flags are reset before leaving this sheet, so its state is
                // already changed when the wallet issue screen opens.
                fragment.viewModel.initialized = false
                fragment.viewModel.isRefreshing = true
                (App().getAnalytics().firebaseAnalytics as FirebaseAnalytics).logEvent("create_new_wallet", Bundle())
                // The host activity must be a MainActivity, because the pincode dialog is
                // requested from it right after navigating.
                fragment.findNavController()
                    .navigate(R.id.action_selectActivieWalletBottomSheet_to_walletIssueFragment)
                (fragment.requireActivity() as MainActivity).showPincodeDialog()
            }

            11 -> {
                fragment as SelectThemeFragment
                (fragment.viewModel as WalletViewModel).messageState.setValue("System")
                App().getAnalytics().logThemeChange("System")

            }

            12 -> {
                fragment as UpdateAppDialogFragment
                // Unlike mode 1, the device's default locale picks the address here. The address
                // is also kept in baseLocketUrl on the fragment.
                val language = Locale.getDefault().language
                fragment.baseLocketUrl = when (language) {
                    "fa" -> "https://app.example/"
                    else -> "https://app.example/en/"
                }
                val uri = Uri.parse(fragment.baseLocketUrl)
                fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }

            13 -> {
                fragment as WalletDetailFragment
                // This works like mode 8, but the result goes to the callback registered for
                // scanLauncher.
                val scanOpt = ScanOptions()
                scanOpt.configure()
                fragment.scanLauncher.launch(scanOpt)
            }

            14 -> {
                fragment as WalletIssueFragment
                fragment.findNavController().popBackStack()
            }

            else -> {
                // Every other mode value lands here, including negative ones.
                fragment as DeleteSessionBottomSheet
                (App().getAnalytics().firebaseAnalytics as FirebaseAnalytics).logEvent("disconnect_connection", Bundle())
                // disconnect runs in the fragment's lifecycleScope, so it is cancelled if the
                // fragment is destroyed first.
                fragment.lifecycleScope.launch {
                    fragment.disconnect()
                }
            }
        }
    }

}
