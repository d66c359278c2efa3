/*
 * Builds a password-change screen and enables its submit button only when the input lengths are
 * right. onCreateView inflates the layout, checks that every expected child view exists, and packs
 * the button and three text fields into the ra1 binding. onViewCreated then reads that binding, so
 * the binding must already be set before any watcher or click handler runs. Each edit in any of
 * the three fields re-runs updateSubmitState, which recomputes the button's enabled flag from all
 * three lengths together. Clicks go to a FragmentClickHandler built with this fragment, and
 * delayedNavigateUp pauses half a second before going back.
 */
package com.ixmerex.wallet.menu

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.ixmerex.data.local.EncryptSharedPref
import androidx.navigation.fragment.findNavController
import com.walletconnect.FragmentClickHandler
import com.walletconnect.CurrencyUtils
import com.walletconnect.ra1
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import kotlinx.coroutines.delay

@AndroidEntryPoint
class ChangePasswordFragment : Hilt_ChangePasswordFragment() {

    /**
     * Assigned only in onCreateView, after every lookup succeeds; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ra1
    lateinit var encryptedPrefs: EncryptSharedPref
    companion object {
        const val INITIAL_VALUE = 0;
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_change_password, container, false)
        // Every required view is looked up in order; the first missing one is reported by its ID
        var missingId = R.id.btn_change_password
        val button = CurrencyUtils.findChildViewById(R.id.btn_change_password, rootView) as MaterialButton?
        if (button != null) {
            // missingId is advanced before each lookup, so a null result drops out of all the
            // nesting with missingId naming exactly that view; for example, if ti_new_password is
            // absent, the exception names ti_new_password.
            missingId = R.id.ed_new_passsword
            val newPassword = CurrencyUtils.findChildViewById(R.id.ed_new_passsword, rootView) as AppCompatEditText?
            if (newPassword != null) {
                missingId = R.id.ed_password
                val password = CurrencyUtils.findChildViewById(R.id.ed_password, rootView) as AppCompatEditText?
                if (password != null) {
                    missingId = R.id.ed_re_new_password
                    val reNewPassword = CurrencyUtils.findChildViewById(R.id.ed_re_new_password, rootView) as AppCompatEditText?
                    if (reNewPassword != null) {
                        missingId = R.id.ti_current_password
                        // The TextInputLayout and text views are only checked for presence; none
                        // of them is passed into the binding.
                        if ((CurrencyUtils.findChildViewById(R.id.ti_current_password, rootView) as TextInputLayout?) != null) {
                            missingId = R.id.ti_new_password
                            if ((CurrencyUtils.findChildViewById(R.id.ti_new_password, rootView) as TextInputLayout?) != null) {
                                missingId = R.id.ti_re_new_password
                                if ((CurrencyUtils.findChildViewById(R.id.ti_re_new_password, rootView) as TextInputLayout?) != null) {
                                    missingId = R.id.tv_change_password
                                    if ((CurrencyUtils.findChildViewById(R.id.tv_change_password, rootView) as MaterialTextView?) != null) {
                                        missingId = R.id.tv_change_password_guide
                                        if ((CurrencyUtils.findChildViewById(R.id.tv_change_password_guide, rootView) as MaterialTextView?) != null) {
                                            missingId = R.id.tv_new_password
                                            if ((CurrencyUtils.findChildViewById(R.id.tv_new_password, rootView) as MaterialTextView?) != null) {
                                                missingId = R.id.tv_password
                                                if ((CurrencyUtils.findChildViewById(R.id.tv_password, rootView) as MaterialTextView?) != null) {
                                                    missingId = R.id.tv_re_new_password
                                                    if ((CurrencyUtils.findChildViewById(R.id.tv_re_new_password, rootView) as MaterialTextView?) != null) {
                                                        missingId = R.id.view_change_pass
                                                        // No cast here, so a view of any type with this ID
                                                        // passes the check.
                                                        if (CurrencyUtils.findChildViewById(R.id.view_change_pass, rootView) != null) {
                                                            // The root is assumed to be a ConstraintLayout; any
                                                            // other root type throws ClassCastException here,
                                                            // even though every lookup passed.
                                                            val layout = rootView as ConstraintLayout
                                                            // Only the button and the three edit fields go into
                                                            // the binding; everything else checked above is not
                                                            // kept.
                                                            binding = ra1(layout, button, newPassword, password, reNewPassword)
                                                            return layout
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the int ID into its
        // package:type/name form for the message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    // Enables the submit button only when all three password fields hold 6 characters.
    fun updateSubmitState() {
        // The test is for exactly 6 characters, not at least 6, so 5 or 7 characters in any field
        // keeps the button off; lengths 6, 6, 7 give true, true, false, and isEnabled is false.
        val isOldPasswordComplete = binding.c.text.toString().length == 6
        val isNewPasswordComplete = binding.b.text.toString().length == 6
        val isReNewPasswordComplete = binding.d.text.toString().length == 6

        val isEnabled = isOldPasswordComplete && isNewPasswordComplete && isReNewPasswordComplete
        // The flag is rebuilt from all three fields on every call, so deleting one character turns
        // the button off again without any stored state.
        binding.a.isEnabled = isEnabled
        // This will disable the submit button as soon as an invalid input is detected.
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Add TextWatchers to each EditText field
        binding.c.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.b.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.d.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // updateSubmitState is not called here, so the button keeps the enabled state set in the
        // layout until the first edit.
        binding.a.setOnClickListener(FragmentClickHandler(this, 1))
    }

    /**
     * Must be called from a coroutine; the 500 ms delay suspends rather than blocks the thread,
     * then navigateUp leaves the current destination on the given fragment's NavController.
     */
    suspend fun delayedNavigateUp(fragment: ChangePasswordFragment) {
        // Wait for 500ms before navigating up
        delay(500)
        fragment.findNavController().navigateUp()
    }

}
