/*
 * Collects a name for an imported wallet and a choice of 12 or 24 recovery words. The two
 * word-count options act as a mutually exclusive selection, and updateContinueButton re-checks
 * both the selection and the name after every option click and text change. Continue stores the
 * trimmed name and the count in the activity-scoped view model, then navigates to the screen for
 * that count.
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
import androidx.navigation.fragment.findNavController
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.AppLogger
import com.walletconnect.ImportWalletBinding
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R

@AndroidEntryPoint
class ImportWalletByTypeFragment : Hilt_ImportWalletByTypeFragment() {

    companion object {
        const val initialValue = 0
    }

    val viewModel: WalletViewModel by activityViewModels()

    lateinit var binding: ImportWalletBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImportWalletBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both step indicators are tinted with onBackground when the view is created.
        binding.lnrStepers.indicatorOne.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(),
            R.color.onBackground))
        binding.lnrStepers.indicatorTwo.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                R.color.onBackground
            )
        )

        // Selecting one option clears the other, so at most one is selected at a time.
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

        binding.imgArrow.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.btnContinueMemonicType.setOnClickListener {
            viewModel.setWalletTitle(binding.edWalletName.text.toString().trim())
            // Defaults to 12 and becomes 24 only when the 24-word option is selected. With neither
            // option selected, the count stays 12.
            var mnemonicCount = 12
            when {
                binding.tvMnemonicTwentyFourWord.isSelected -> {
                    mnemonicCount = 24
                }
            }
            viewModel.setMnemonicCount(mnemonicCount)

            // A count of 24 goes to twentyFourWordFragment by action id. A count of 12 goes to the
            // import screen through the generated directions class.
            if (mnemonicCount == 24) findNavController().navigate(R.id.action_importWalletByTypeFragment_to_twentyFourWordFragment)
            else findNavController().navigate(ImportWalletByTypeFragmentDirections.actionImportWalletByTypeFragmentToImportLocketFragment())

        }

        binding.edWalletName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Only onTextChanged re-evaluates the button; the other two callbacks do nothing.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                AppLogger.log("add text change $s")
                updateContinueButton()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

    }

    /**
     * Enables continue only when an option is selected and the raw name has more than one
     * character. For example, " a" has length 2 and enables the button, although the title saved
     * on continue is trimmed to "a".
     */
    fun updateContinueButton(){
        val isTwelveWordSelected = binding.tvMnemonicTweleWord.isSelected
        val isTwentyFourWordSelected = binding.tvMnemonicTwentyFourWord.isSelected

        binding.btnContinueMemonicType.isEnabled =
            (isTwelveWordSelected || isTwentyFourWordSelected) && (binding.edWalletName.text.toString().length > 1)

    }

}
