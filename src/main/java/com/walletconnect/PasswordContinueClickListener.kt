package com.walletconnect

import android.view.View
import androidx.fragment.app.activityViewModels
import com.ixmerex.data.local.EncryptSharedPref
import com.ixmerex.wallet.wallet.CreatePasswordFragment
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel

/**
 * Continue on CreatePasswordFragment. FragmentClickListener3's step 4 checks the two fields (six
 * characters or more, equal), keeps the password as the wallet password and moves on; once it has
 * accepted them, the password is also stored as the encrypted "pin" that PincodeFragment checks.
 */
class PasswordContinueClickListener(private val fragment: CreatePasswordFragment, private val step: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // The text is captured before the shared handler runs, whatever that handler later does to
        // the field.
        val password = fragment.binding.passwordField.text.toString()
        FragmentClickListener3(fragment, step).onClick(view)
        // Step 4 sets walletAddressValue only when it accepted the entry.
        if (password.isNotEmpty() && fragment.viewModelDelegate.value.walletAddressValue == password) {
            // Stored only when the view model holds exactly this text, so a rejected entry never
            // becomes the pin.
            EncryptSharedPref(fragment.requireContext()).setData(password)
        }
    }
}

/** The activity-scoped WalletViewModel of CreatePasswordFragment, as its continue listener reaches it. */
val CreatePasswordFragment.viewModelDelegate: Lazy<WalletViewModel>
    get() = activityViewModels()
