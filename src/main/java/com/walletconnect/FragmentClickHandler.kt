/*
 * One click listener reused across many screens. clickId selects the action, and the fragment is
 * cast to the type that action needs, so each id must be paired with its fragment type or the cast
 * throws at click time. Ids 0 to 11 each map to one screen, and any other id is treated as a
 * TransactionWCFragment. Most branches navigate, show or dismiss a sheet, or update a view model;
 * the login and password branches check input first.
 */
package com.walletconnect

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.safetynet.SafetyNet
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixmerex.wallet.App
import com.ixmerex.wallet.login.LoginFragment
import com.ixmerex.wallet.menu.ChangePasswordFragment
import com.ixmerex.wallet.menu.NewMenuFragment
import com.ixmerex.wallet.menu.SelectLanguageBottomSheet
import com.ixmerex.wallet.menu.ShowSelectedSecretPhraseFragment
import com.ixmerex.wallet.trade.ExchangeMinAmountBottomSheet
import com.ixmerex.wallet.wallet.CreatePasswordFragment
import com.ixmerex.wallet.wallet.FragmentDepositAsset
import com.ixmerex.wallet.wallet.ImportWalletByTypeFragment
import com.ixmerex.wallet.wallet.SelectMnemonicWordTypeFragment
import com.ixmerex.wallet.wallet.ShowSecretPhraseFragment
import com.ixmerex.wallet.wallet.UserTokenFragment
import com.ixmerex.wallet.wallet.WalletFragment
import com.ixmerex.wallet.walletconnect.TransactionWCFragment
import io.ixmerex.R
import com.walletconnect.AppLogger.INSTANCE as Logger
import kotlinx.coroutines.launch

class FragmentClickHandler(
    private val fragment: Fragment,
    private val clickId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickId) {

            0 -> {
                (fragment as LoginFragment).apply {
                    userName = binding.userNameInput.text.toString()
                    password = binding.passwordInput.text.toString()
                    // return here leaves onClick itself because apply is inline, so nothing after
                    // it runs.
                    if (userName.isEmpty() || password.isEmpty()) {
                        Logger.log("field pass and username is empty")
                        return
                    }
                    val otpcode = binding.otpInput.text.toString()
                    // The OTP is optional. An empty field stores requestId 0; otherwise the code
                    // needs at least 5 characters and is parsed, so "12345" gives requestId 12345.
                    if (otpcode.isEmpty()) {
                        requestId = 0
                        Logger.log("field otp is empty")
                    } else {
                        if (otpcode.length < 5) {
                            Logger.log("field otp less than 5 number")
                            return
                        }
                        requestId = otpcode.toInt()
                        Logger.log("fields not empty")
                    }
                    // reCAPTCHA runs only after the checks pass. Success goes to
                    // RecaptchaSuccessHandler, which holds this fragment, and failure goes to
                    // WalletHelpers, bound to the activity.
                    SafetyNet.getClient(requireActivity())
                        .verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY")
                        .addOnSuccessListener(RecaptchaSuccessListener(RecaptchaSuccessHandler(this)))
                        .addOnFailureListener(
                            requireActivity(),
                            WalletHelpers()
                        )
                }

            }

            1 -> {
                (fragment as ChangePasswordFragment).apply {
                    Logger.log("btn clicked")
                    val data = encryptedPrefs.getData()!!
                    // The old password must match the value held in encryptedPrefs. On a mismatch
                    // a toast is shown and nothing is changed.
                    if (binding.oldPasswordInput.text.toString() != data) {
                        Toast.makeText(
                            requireContext(),
                            getText(R.string.incorrect_old_password),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    if (binding.newPasswordInput.text.toString() != binding.repeatPasswordInput.text.toString()) {
                        Toast.makeText(
                            requireContext(),
                            getText(R.string.password_repass_equal_issue),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // The new password is stored only when both new fields match. Navigation
                        // runs in lifecycleScope, so it is cancelled if the fragment's lifecycle
                        // ends first.
                        encryptedPrefs.setData(binding.newPasswordInput.text.toString())
                        Toast.makeText(requireContext(), getString(R.string.success), Toast.LENGTH_SHORT).show()
                        (App().getAnalytics().analytics as FirebaseAnalytics)
                            .logEvent("change_password_success", Bundle())
                        lifecycleScope.launch { delayedNavigateUp(this@apply) }
                    }
                }
            }

            2 -> {
                (fragment as NewMenuFragment).apply {
                    SelectLanguageBottomSheet().run {
                        // The language sheet is shown with the menu fragment's parent fragment
                        // manager.
                        show(fragment.parentFragmentManager, tag)
                    }
                }
            }

            3 -> {
                (fragment as SelectLanguageBottomSheet).apply {
                    // This branch always picks Persian ("fa"), whichever view was clicked.
                    menuViewModel.setLanguage("fa")
                    App().getAnalytics().logLanguageChange("fa")
                }
            }

            4 -> {
                (fragment as ShowSelectedSecretPhraseFragment).apply {
                    findNavController().navigateUp()
                }
            }

            5 -> {
                (fragment as ExchangeMinAmountBottomSheet).apply {
                    dismiss()
                }
            }

            6 -> {
                (fragment as CreatePasswordFragment).apply {
                    findNavController().navigateUp()
                }
            }

            7 -> {
                (fragment as FragmentDepositAsset).apply {
                    UserTokenFragment().run {
                        // The sheet is shown through the deposit screen's child fragment manager,
                        // so it belongs to that fragment.
                        show(fragment.childFragmentManager, tag)
                    }

                }
            }

            8 -> {
                (fragment as ImportWalletByTypeFragment).apply {
                    // view is the clicked view from onClick, because the parameter shadows the
                    // fragment's own view property. Its selection toggles while otherTypeButton is
                    // cleared, and then the continue button is refreshed.
                    binding.otherTypeButton.isSelected = false
                    view.isSelected = !view.isSelected
                    updateContinueButton()
                }
            }

            9 -> {
                (fragment as SelectMnemonicWordTypeFragment).apply {
                    viewModel.run {
                        // Sets a 12-word phrase length and marks it as chosen before the sheet
                        // closes.
                        wordCount.value = 12
                        wordCountChosen.value = true
                    }
                    dismiss()
                }
            }

            10 -> {
                (fragment as ShowSecretPhraseFragment).apply {
                    findNavController().navigate(R.id.action_showPhrase_to_ConfirmPhrase, null)
                }
            }

            11 -> {
                (fragment as WalletFragment).apply {
                    (App().getAnalytics().analytics as FirebaseAnalytics)
                        .logEvent("receive_home_page", Bundle())
                    // The analytics event is logged before navigating to the receive sheet.
                    findNavController().navigate(R.id.action_walletFragment_to_tokenRecieveBottomSheet, null)
                }
            }

            else -> {
                (fragment as TransactionWCFragment).apply {
                    // Reached for every id other than 0 to 11. It rejects the pending session
                    // request, shows the reject message, then closes the sheet.
                    rejectSessionRequest()
                    val message = getString(R.string.reject_wc_message)
                    requireContext().toast(message)
                    dismiss()
                }
            }
        }
    }
}
