/*
 * Shows the wallet-issue acknowledgement screen, where checkboxes toggle an extra group, an arrow
 * tap enables continue once all seven named checks are ticked, and continue navigates to the
 * recover screen. The view model comes from the host activity's store through the Issue getters,
 * so it is the same WalletViewModel instance the welcome screen obtains the same way. binding is
 * assigned in onCreateView and must exist before onViewCreated runs. The agreement label is tinted
 * over a character range chosen by the stored language code.
 */
package com.ixmerex.wallet.wallet

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import com.ixmerex.data.local.SharedPrefs
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.uq4
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import io.ixmerex.databinding.FragmentWalletIssueBinding
import javax.inject.Inject

@AndroidEntryPoint
class WalletIssueFragment : Hilt_WalletIssueFragment() {
    private lateinit var binding: FragmentWalletIssueBinding
    /**
     * Resolved on first access; all three getters call requireActivity(), so touching viewModel
     * before the fragment is attached throws IllegalStateException.
     */
    val viewModel: WalletViewModel by createViewModelLazy(
        WalletViewModel::class,
        IssueViewModelStoreGetter(this),
        IssueCreationExtrasGetter(this),
        IssueViewModelFactoryGetter(this)
    )

    companion object {
        // Start offset for spans that begin at the first character of the agreement text.
        const val DEFAULT_INDEX = 0
    }

    /**
     * Filled by Hilt when the fragment attaches; read in onViewCreated for the language code.
     */
    @Inject
    lateinit var sharedPrefs: SharedPrefs

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentWalletIssueBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading indicator is shown only while the shared view model reports it is not
        // initialized; nothing in this fragment hides it again.
        if (!viewModel.initialized) {
            binding.lnrStepers.loadingProgress.visibility = View.VISIBLE
        }
        binding.lnrStepers.progressBackground.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.onBackground
                )
            )
        // Each checkbox drives visibleGroup on its own, so the most recently toggled box decides:
        // ticking one and then unticking another hides the group. Lookup goes through the root
        // view, so the IDs are found anywhere in the window's hierarchy.
        binding.groupCheckBox.referencedIds.forEach { id ->
            requireView().rootView.findViewById<CheckBox>(id)
                .setOnCheckedChangeListener { _, isChecked ->
                    binding.visibleGroup.isVisible = isChecked
                }
        }

        binding.btnContinueWalletIssue.setOnClickListener {
            findNavController().navigate(
                WalletIssueFragmentDirections.actionWalletIssueFragmentToWalletRecoverFragment(

                )
            )
        }
        // Hidden after the listeners are attached; they fire only on later changes, so the group
        // starts hidden until a box changes.
        binding.visibleGroup.visibility = View.GONE
        binding.imgArrow.setOnClickListener {
            // Enabled state is recomputed only on this arrow tap, not when a box changes; all
            // seven named checks must be ticked, so six ticked still leaves the button disabled.
            binding.btnContinueWalletIssue.isEnabled =
                binding.checkIssueEight.isChecked
                && binding.checkIssueFour.isChecked && binding.checkIssueOne.isChecked
                && binding.checkIssueSeven.isChecked && binding.checkIssueSix.isChecked
                && binding.checkIssueThree.isChecked && binding.checkIssueTwo.isChecked
        }

        // Create a SpannableString from the text
        val spannableString = SpannableString(getString(R.string.confirm_agreement_issue))
        // setSpan end offsets are exclusive: for "en", characters 29 to 47 are tinted. A code
        // outside the four cases leaves the text untinted, and offsets beyond the localized
        // string's length make setSpan throw IndexOutOfBoundsException.
        val foregroundColorSpan =
            ForegroundColorSpan(resources.getColor(R.color.onBackground))

            // The highlighted range depends on the language of the agreement text
            when(sharedPrefs.getSharedLanguage()){
                "fa"->{ spannableString.setSpan(
                    foregroundColorSpan,
                    DEFAULT_INDEX,
                    15,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                }
                "en"->{
                    spannableString.setSpan(
                        foregroundColorSpan,
                        29,
                        48,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    }
                "ar"->{
                    spannableString.setSpan(
                        foregroundColorSpan,
                        9,
                        25,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                "tr"->{
                    spannableString.setSpan(
                        foregroundColorSpan,
                        DEFAULT_INDEX,
                        21,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

        // The SPANNABLE buffer type keeps the span attached so the tint is displayed.
        binding.tvCheckIssueEight.setText(spannableString, TextView.BufferType.SPANNABLE)
        binding.tvCheckIssueEight.setOnClickListener {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        uq4.a.a("sdjjsfgjfsg")
    }
}
