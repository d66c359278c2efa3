/*
 * Runs a screen-specific action for one View click, chosen by the integer given at construction:
 * opening an external page, entering and checking a six-digit PIN, moving through navigation,
 * showing sheets and dialogs, starting an exchange estimate and logging analytics events. Each
 * branch downcasts the held fragment to the class it expects, so the fragment and type passed
 * together must match or the click throws ClassCastException. The PIN branch keeps its state in
 * the PincodeFragment's pin string and binding. Each press fills one box until all six digits are
 * compared with the value read from encrypted preferences. The listener itself holds nothing
 * beyond its two constructor values.
 */
package com.walletconnect

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import com.ixmerex.FirstPageFragment
import com.ixmerex.wallet.App
import com.ixmerex.wallet.MainActivity
import com.ixmerex.wallet.PincodeFragment
import com.ixmerex.wallet.login.SignUpFragment
import com.ixmerex.wallet.menu.MenuWalletIssueFragment
import com.ixmerex.wallet.trade.ConfirmTradeSheet
import com.ixmerex.wallet.trade.ExchangeFragment
import com.ixmerex.wallet.trade.SelectMarketTradeSheetFragment
import com.ixmerex.wallet.trade.TradeFragment
import com.ixmerex.wallet.trade.viewmodel.ExchangeViewModel
import com.ixmerex.wallet.wallet.ConfirmSecretPhraseFragment
import com.ixmerex.wallet.wallet.CustomTokenFragment
import com.ixmerex.wallet.wallet.FragmentSendAsset
import com.ixmerex.wallet.wallet.SelectActivieWalletBottomSheet
import com.ixmerex.wallet.wallet.SelectNetworkBottomSheet
import com.ixmerex.wallet.wallet.SelectThemeFragment
import com.ixmerex.wallet.wallet.ShowTokenBottomSheet
import com.ixmerex.wallet.wallet.UpdateAppDialogFragment
import com.ixmerex.wallet.wallet.WalletIssueFragment
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import io.ixmerex.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// Click listener shared by several fragments; `type` selects which fragment's action runs.
class FragmentClickListener5(fragment: Fragment, type: Int) : View.OnClickListener {
    /**
     * Fixed at construction and picks the branch in onClick; any value outside 0 to 13 falls to
     * the WalletIssueFragment branch.
     */
    val type: Int
    /**
     * Held for the listener's lifetime and downcast per branch, so it must be the class that the
     * chosen type's branch casts to.
     */
    val fragment: Fragment

    /**
     * Copies the constructor arguments into the read-only fields; nothing else is set up, so the
     * listener can be attached as soon as it is built.
     */
    init {
        this.type = type
        this.fragment = fragment
    }

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val fragment = this.fragment as FirstPageFragment
                // ACTION_VIEW with a web URI hands the page to whichever installed activity
                // handles it, started from the fragment.
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://terms.example")
                )
                fragment.startActivity(intent)
            }
            1 -> {
                val fragment = this.fragment as PincodeFragment
                // Presses after the sixth digit are ignored until a mismatch clears pin; on a
                // match the fragment is dismissed with pin still full.
                if (fragment.pin.length < 6) {
                    // The digit is the pressed button's label, so each keypad button's text must
                    // be exactly the digit it should append.
                    val text = (view as AppCompatButton).text
                    fragment.pin = fragment.pin + text
                    // The new length picks the box to fill: with pin "12", pressing 3 gives "123",
                    // length 3, so pinThird shows 3 and gets the filled background.
                    when (fragment.pin.length) {
                        1 -> {
                            fragment.binding.pinFirst.setText(text)
                            fragment.binding.pinFirst.setBackgroundResource(R.drawable.round_corner_pin_view)
                        }
                        2 -> {
                            fragment.binding.pinSecond.setText(text)
                            fragment.binding.pinSecond.setBackgroundResource(R.drawable.round_corner_pin_view)
                        }
                        3 -> {
                            fragment.binding.pinThird.setText(text)
                            fragment.binding.pinThird.setBackgroundResource(R.drawable.round_corner_pin_view)
                        }
                        4 -> {
                            fragment.binding.pinFourth.setText(text)
                            fragment.binding.pinFourth.setBackgroundResource(R.drawable.round_corner_pin_view)
                        }
                        5 -> {
                            fragment.binding.pinFifth.setText(text)
                            fragment.binding.pinFifth.setBackgroundResource(R.drawable.round_corner_pin_view)
                        }
                        6 -> {
                            fragment.binding.pinSixth.setText(text)
                            fragment.binding.pinSixth.setBackgroundResource(R.drawable.round_corner_pin_view)
                        }
                    }

                    // All six digits entered: compare with the stored PIN
                    if (fragment.pin.length == 6) {
                        AppLogger.log("size is 6")
                        // The !! makes a missing stored value throw NullPointerException instead
                        // of counting as a mismatch; the check is plain string equality.
                        val s: String = fragment.encryptSharedPrefs.getData()!!
                        if (fragment.pin == s) {
                            AppLogger.log("correct pass ")
                            fragment.dismiss()
                        } else {
                            AppLogger.log("inCorrect pass ")
                            val binding = fragment.binding
                            val animation = AnimationUtils.loadAnimation(
                                fragment.requireContext(),
                                R.anim.shake_item
                            )
                            // On mismatch the layout shakes and a toast shows. All six boxes and
                            // pin are then cleared and set back to gray, so the next press fills
                            // pinFirst again.
                            binding.pinLayout.startAnimation(animation)
                            Toast.makeText(fragment.requireContext(), "Incorrect Password", Toast.LENGTH_SHORT).show()

                            binding.pinFirst.text = ""
                            binding.pinSecond.text = ""
                            binding.pinThird.text = ""
                            binding.pinFourth.text = ""
                            binding.pinFifth.text = ""
                            binding.pinSixth.text = ""
                            fragment.pin = ""
                            binding.pinFirst.setBackgroundResource(R.drawable.round_corner_pin_view_gray)
                            binding.pinSecond.setBackgroundResource(R.drawable.round_corner_pin_view_gray)
                            binding.pinThird.setBackgroundResource(R.drawable.round_corner_pin_view_gray)
                            binding.pinFourth.setBackgroundResource(R.drawable.round_corner_pin_view_gray)
                            binding.pinFifth.setBackgroundResource(R.drawable.round_corner_pin_view_gray)
                            binding.pinSixth.setBackgroundResource(R.drawable.round_corner_pin_view_gray)
                        }
                    }
                }
            }
            2 -> {
                val fragment = this.fragment as SignUpFragment
                // Returns to the previous destination on the navigation back stack.
                NavHostFragment.Companion.findNavController(fragment).popBackStack()
            }
            3 -> {
                val fragment = this.fragment as MenuWalletIssueFragment
                // Navigates by action id, which must exist from the current destination in the nav
                // graph or navigate throws.
                NavHostFragment.Companion.findNavController(fragment).navigate(R.id.action_menuWalletIssueFragment_to_showSelectedSecretPhraseFragment, null)
            }
            4 -> {
                val sheet = this.fragment as ConfirmTradeSheet
                // The listener is nullable; if none is set, only the dismissal happens, otherwise
                // it receives true before the sheet closes.
                sheet.listener?.invoke(true)
                sheet.dismiss()
            }
            5 -> {
                val fragment = this.fragment as ExchangeFragment
                val model: ExchangeViewModel = fragment.exchangeViewModel
                // The side string follows isBuy, and src and dst come from the fragment's
                // navigation arguments.
                val side = if (fragment.isBuy) "buy" else "sell"
                val src = fragment.args.src
                val dst = fragment.args.dst
                // onEach forwards every emitted estimate to onEstimateResult, and launchIn
                // collects in viewModelScope, so collection ends when the view model is cleared;
                // each click starts another collection.
                model.repository.estimateExchange(side, src, dst)
                    .onEach { model.onEstimateResult(it) }
                    .launchIn(model.viewModelScope)
            }
            6 -> {
                val fragment = this.fragment as TradeFragment
                val marketSheet = SelectMarketTradeSheetFragment()
                // Using the child fragment manager ties the market sheet to this fragment's
                // lifecycle.
                marketSheet.show(fragment.getChildFragmentManager(), null)
            }
            7 -> {
                val fragment = this.fragment as ConfirmSecretPhraseFragment
                NavHostFragment.Companion.findNavController(fragment).popBackStack()
            }
            8 -> {
                val fragment = this.fragment as CustomTokenFragment
                // The sheet opens on the current selectedNetwork and reports a new choice through
                // a callback bound to this fragment.
                val networkSheet = SelectNetworkBottomSheet(
                    fragment.selectedNetwork,
                    CustomTokenFragment.NetworkSelectCallback(fragment)
                )
                networkSheet.show(fragment.getParentFragmentManager(), null)
            }
            9 -> {
                val fragment = this.fragment as FragmentSendAsset
                val sendAssetRequest = SendAssetRequest()
                // prepare() runs before the request is handed to the fragment's callback.
                sendAssetRequest.prepare()
                fragment.callback.send(sendAssetRequest)
            }
            10 -> {
                val sheet = this.fragment as SelectActivieWalletBottomSheet
                // Both flags are set before navigating; the fallback branch reads a field named
                // initialized to choose the import route over the create route.
                sheet.viewModel.initialized = true
                sheet.viewModel.refreshing = true
                val tracker = WalletTracker.getAnalytics()
                val bundle = Bundle()
                tracker.analytics.logEvent("import_new_wallet", bundle)
                NavHostFragment.Companion.findNavController(sheet).navigate(R.id.action_selectActivieWalletBottomSheet_to_walletIssueFragment, null)
                val activity: MainActivity = sheet.requireActivity() as MainActivity
                // The PIN dialog is requested right after navigation starts, which needs a
                // MainActivity host or the cast throws.
                activity.showPincodeDialog()
            }
            11 -> {
                val fragment = this.fragment as SelectThemeFragment
                val walletViewModel = fragment.viewModel
                // setValue delivers to observers on the main thread, where click callbacks already
                // run.
                walletViewModel.messageState.setValue("Dark")
                App().getAnalytics().logThemeChange("Dark")
            }
            12 -> {
                val sheet = this.fragment as ShowTokenBottomSheet
                val tracker = App().getAnalytics()
                val bundle = Bundle()
                tracker.analytics.logEvent("add_custom_token", bundle)
                // The token dialog gets a listener bound to this sheet and is shown through the
                // sheet's child fragment manager.
                val customTokenFragment = CustomTokenFragment(ShowTokenBottomSheet.TokenAddedListener(sheet))
                customTokenFragment.show(sheet.getChildFragmentManager(), null)
            }
            13 -> {
                val fragment = this.fragment as UpdateAppDialogFragment
                // Only closes the dialog; no other action is taken.
                fragment.dismiss()
            }
            else -> {
                // Reached for every type other than 0 to 13, and logs confirm_terms with an empty
                // bundle before navigating.
                val fragment = this.fragment as WalletIssueFragment
                val tracker = App().getAnalytics()
                val bundle = Bundle()
                tracker.analytics.logEvent("confirm_terms", bundle)
                val walletViewModel: WalletViewModel = fragment.viewModel
                // initialized true sends the user to the import-wallet flow, false to the
                // create-wallet flow.
                if (walletViewModel.initialized) {
                    NavHostFragment.Companion.findNavController(fragment).navigate(R.id.action_walletIssueFragment_to_importWalletByTypeFragment, null)
                } else {
                    NavHostFragment.Companion.findNavController(fragment).navigate(R.id.action_walletIssueFragment_to_createWalletByTypeFragment, null)
                }
            }
        }
    }
}
