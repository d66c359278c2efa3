package com.ixmerex.wallet.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.FragmentSelectMnemonicWordTypeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectMnemonicWordTypeFragment : Fragment() {
    private lateinit var binding: FragmentSelectMnemonicWordTypeBinding
    val viewModel: WalletViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without attaching to the container, since the fragment manager
        // adds the root view itself.
        binding = FragmentSelectMnemonicWordTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.card12Words.setOnClickListener {
            try {
                // Index 0 picks the 12-word phrase; the view model and the navigation argument
                // must get the same index or the next screen and the stored choice disagree.
                viewModel.onSelectedWordCountChanged(DEFAULT_INDEX)
                val action =
                    SelectMnemonicWordTypeFragmentDirections.actionSelectMnemonicWordTypeFragmentToCreateMnemonicFragment(
                        DEFAULT_INDEX)
                findNavController().navigate(action)
            } catch (exception: Exception) {
                Toast.makeText(this@SelectMnemonicWordTypeFragment.requireContext(),
                    exception.message, Toast.LENGTH_SHORT).show()
            }
        }
        binding.card24Word.setOnClickListener {
            try {
                // Index 1 picks the 24-word phrase, pairing with DEFAULT_INDEX 0 for the 12-word
                // card.
                val index = 1
                viewModel.onSelectedWordCountChanged(index)
                findNavController().navigate(
                    SelectMnemonicWordTypeFragmentDirections.actionSelectMnemonicWordTypeFragmentToCreateMnemonicFragment(
                        index))
            } catch (exception: Exception) {
                Toast.makeText(this@SelectMnemonicWordTypeFragment.requireContext(),
                    exception.message, Toast.LENGTH_SHORT).show()
            }
        }
        // Import goes straight to the import screen and leaves the selected word count untouched.
        binding.cardImport.setOnClickListener {
            findNavController().navigate(
                SelectMnemonicWordTypeFragmentDirections.actionSelectMnemonicWordTypeFragmentToImportWalletFragment())
        }
    }

    /** Leaves the word-type screen (the word-count listeners close it under this name). */
    fun dismiss() {
        findNavController().popBackStack()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
