/*
 * Entry screen of the wallet flow: when encrypted prefs already hold data it forwards to the
 * wallet screen, otherwise it offers create and import buttons leading to the issue and import
 * screens. The view model is taken from the host activity's store through the Welcome getters, so
 * it is the same WalletViewModel instance the issue screen uses.
 */
package com.ixmerex.wallet.wallet

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import com.ixmerex.data.local.EncryptSharedPref
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.uq4
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import io.ixmerex.databinding.FragmentWelcomePageBinding
import javax.inject.Inject

@AndroidEntryPoint
class WelcomePageFragment : Hilt_WelcomePageFragment() {
    private lateinit var binding: FragmentWelcomePageBinding
    val viewModel: WalletViewModel by createViewModelLazy(
        WalletViewModel::class,
        WelcomeViewModelStoreGetter(this),
        WelcomeCreationExtrasGetter(this),
        WelcomeViewModelFactoryGetter(this)
    )

    /**
     * Injected by Hilt on attach; its getData result decides whether this screen forwards straight
     * to the wallet screen.
     */
    @Inject
    lateinit var encryptSharedPref: EncryptSharedPref

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned here before onViewCreated reads it.
        binding = FragmentWelcomePageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uq4.a.a("welcome call ")
        val data = encryptSharedPref.getData()
        // Both null and empty count as no stored data. navigate does not return from this method,
        // so the labels and listeners below are still set up.
        if (!data.isNullOrEmpty()) {
            // If stored data exists, navigate to the wallet screen
            findNavController().navigate(
                R.id.action_welcomePageFragment_to_walletFragment,
                null
            )
        }
        val spannableString = SpannableString("\u0628\u0647 \u0646\u0645\u0648\u0646\u0647\u200c\u0627\u067e \u062e\u0648\u0634 \u0622\u0645\u062f\u06cc\u062f")
        val foregroundColorSpan =
            ForegroundColorSpan(resources.getColor(R.color.onBackground))
        // With an exclusive end, characters at offsets 3 to 10 are tinted; the string must have at
        // least 11 characters or setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(
            foregroundColorSpan,
            3,
            11,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        binding.tvWecomeTo.setText(
            spannableString,
            TextView.BufferType.SPANNABLE,
        )
        binding.tvWecomeTo.text = "Welcome To Sample App"
        binding.btnCreateWallet.text = "Create Wallet"
        binding.btnImportWallet.text = "Import Wallet"
        // Import and create lead to separate screens; only create goes through the issue
        // acknowledgement screen.
        binding.btnImportWallet.setOnClickListener {
            findNavController().navigate(
                WelcomePageFragmentDirections.actionWelcomePageFragmentToImportWalletFragment()
            )
        }
        binding.btnCreateWallet.setOnClickListener {
            findNavController().navigate(
                WelcomePageFragmentDirections.actionWelcomePageFragmentToWalletIssueFragment()
            )
        }
    }
}
