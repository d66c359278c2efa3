/*
 * Shows the selected wallet's mnemonic as a three-column grid of words and offers a copy action.
 * Each selectedWallet emission splits the mnemonic into words, builds a fresh MnemonicAdapter for
 * the recycler, and rebinds the copy click to the joined words. The window is marked FLAG_SECURE
 * from onStart until onDestroy.
 */
package com.ixmerex.wallet.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.ConfirmSecretPhraseBinding
import com.walletconnect.MnemonicAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShowMnemonicFragment: Hilt_ShowMnemonicFragment() {

    private val viewModel: WalletViewModel by activityViewModels()

    lateinit var binding: ConfirmSecretPhraseBinding

    lateinit var mnemonicAdapter: MnemonicAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ConfirmSecretPhraseBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nothing in this fragment makes the continue button visible again.
        binding.btnContinue.visibility = View.INVISIBLE

        viewModel.selectedWallet.observe(viewLifecycleOwner) {wallet ->
            val mnemonicContent = wallet.mnemonic.trim().split(" ")

            mnemonicAdapter = MnemonicAdapter()
            val layoutManager = GridLayoutManager(requireContext(), 3)
            binding.recMnemonic.apply {
                this.layoutManager = layoutManager
                this.adapter = mnemonicAdapter
            }
            mnemonicAdapter.mnemonics = mnemonicContent as ArrayList<String>

            // Joins the words with a space after each, so ["a", "b"] becomes "a b " with a
            // trailing space.
            val remainingWords = StringBuilder()
            mnemonicContent.forEach {
                remainingWords.append(it).append(" ")
            }
            binding.txtCopyMnemonic.setOnClickListener{
                copyToClipboard(requireContext(), remainingWords.toString())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        requireActivity().window.clearFlags( WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onStart() {
        super.onStart()
        // FLAG_SECURE blocks screenshots and screen recording of this window. It is set on every
        // start but cleared only in onDestroy, so it stays on while the fragment is merely
        // stopped.
        requireActivity().window.setFlags( WindowManager.LayoutParams.FLAG_SECURE,  WindowManager.LayoutParams.FLAG_SECURE)
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }
}
