/*
 * Lets the user pick one of two mnemonic options and enter a wallet name, then routes to the next
 * screen. Both option views and the name field feed updateContinueButton, which enables Continue
 * only when an option is selected and the name has at least two characters. Continue branches on
 * the selection: one path navigates straight to the guide screen, the other first stores the
 * trimmed name in the activity-scoped WalletViewModel and then opens the mnemonic wallet screen.
 * Steps two and three of the stepper are tinted at view creation.
 */
package com.ixmerex.wallet.wallet

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.AppLogger
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import io.ixmerex.databinding.FragmentCreateWalletByTypeBinding

@AndroidEntryPoint
class CreateWalletByTypeFragment : Hilt_CreateWalletByTypeFragment() {

    /**
     * Scoped to the host activity, so other fragments of the same activity read the same
     * mnemonicWalletNamePair written here.
     */
    private val walletViewModel: WalletViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; every listener below reads it, so touching it before that call
     * throws.
     */
    lateinit var binding: FragmentCreateWalletByTypeBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentCreateWalletByTypeBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Steps three and two get the onBackground color; step one keeps whatever the layout gives
        // it.
        binding.lnrStepers.viewStepThree.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                R.color.onBackground
            )
        )
        binding.lnrStepers.viewStepTwo.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                R.color.onBackground
            )
        )
        // The two options act as a radio pair: selecting one clears the other, so at most one is
        // selected at a time.
        binding.tvMnemonicTweleWord.setOnClickListener {
            binding.tvMnemonicTweleWord.isSelected = true
            binding.tvMnemonicTwentyFourWord.isSelected = false
            updateContinueButton()
        }
        binding.tvMnemonicTwentyFourWord.setOnClickListener {
            binding.tvMnemonicTwentyFourWord.isSelected = true
            binding.tvMnemonicTweleWord.isSelected = false
            updateContinueButton()
        }
        // When the twelve-word option is selected, it navigates without saving the name; only the
        // other branch passes the name on through the view model.
        binding.btnContinueMemonicType.setOnClickListener {
            if (binding.tvMnemonicTweleWord.isSelected) navigate(
                R.id.action_createWalletByTypeFragment_to_walletGuideFragment
            )
            else {
                // The name is trimmed before it is stored, so "  Main  " is saved as "Main".
                walletViewModel.mnemonicWalletNamePair.value =
                    MnemonicWalletNamePair(binding.edWalletName.text?.trim().toString())
                navigate(R.id.action_createWalletByTypeFragment_to_mnemonicWalletFragment)
            }

        }
        binding.edWalletName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Called on every edit, so the button state follows each keystroke.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                AppLogger.d("add text change $s")
                updateContinueButton()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.imgArrow.setOnClickListener { navigateUp() }
    }

    /**
     * Uses the untrimmed length, so "A" leaves the button disabled, while "Ab" or even two spaces
     * enables it once an option is selected.
     */
    fun updateContinueButton() {
        if (!binding.tvMnemonicTweleWord.isSelected && !binding.tvMnemonicTwentyFourWord.isSelected) {
            binding.btnContinueMemonicType.isEnabled = false
            return
        }
        val length = binding.edWalletName.text.toString().length
        binding.btnContinueMemonicType.isEnabled = length > 1
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
