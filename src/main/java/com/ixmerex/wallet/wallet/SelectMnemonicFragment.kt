/*
 * Creates a recovery phrase of 12 or 24 words, passes its words to the shared WalletViewModel and
 * shows them in a grid with a copy action. The length comes from viewModel.selectedIndex. Entropy
 * is drawn from SecureRandom and turned into words by web3j's generateMnemonic, and a phrase of
 * the same length that already exists is shown again rather than replaced. The window is marked
 * FLAG_SECURE from onStart until onDestroy, and the continue button moves on to
 * confirmSecretFragment.
 */
package com.ixmerex.wallet.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.ConfirmSecretPhraseBinding
import com.walletconnect.MnemonicAdapter
import org.web3j.crypto.MnemonicUtils.generateMnemonic
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import java.security.SecureRandom

@AndroidEntryPoint
class SelectMnemonicFragment : Hilt_SelectMnemonicFragment() {
    private lateinit var binding: ConfirmSecretPhraseBinding
    /**
     * Held on the fragment instance, so it survives view recreation but not recreation of the
     * fragment; read only after an isInitialized check.
     */
    lateinit var mnemonic: String
    private val viewModel: WalletViewModel by activityViewModels()
    private lateinit var mnemonicAdapter: MnemonicAdapter

    fun showMnemonic(mnemocis: List<String>) {
        mnemonicAdapter = MnemonicAdapter()
        binding.recMnemonic.apply {
            // Three columns, so 12 words fill four rows and 24 words fill eight.
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = mnemonicAdapter
            mnemonicAdapter.mnemonics = mnemocis as ArrayList<String>
        }
        // Each word is followed by a space, so the copied text ends with one: words a, b, c give
        // "a b c ".
        val sb = StringBuilder()
        mnemocis.forEach { word ->
            sb.append("$word ")
        }

        // Replaces any earlier listener, so copying always uses the words from the latest call.
        binding.txtCopyMnemonic.setOnClickListener {
            copyToClipboard(sb.toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ConfirmSecretPhraseBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only in onDestroy, not onStop or onDestroyView, so the flag stays on the
        // activity window while this fragment sits on the back stack.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onStart() {
        super.onStart()
        // Passing FLAG_SECURE as both flag and mask sets only that bit, keeping the phrase out of
        // screenshots and non-secure displays.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the view is recreated and the same count is delivered again, the existing phrase is
        // shown; a different count falls through and a new phrase of that length is made.
        viewModel.selectedIndex.observe(viewLifecycleOwner) { mneno ->
            if (this::mnemonic.isInitialized && mnemonic.split(" ").size == mneno) {
                val words = mnemonic.split(" ")
                viewModel.addressList.j(words)
                showMnemonic(words)
                return@observe
            }
            // A count other than 12 or 24 that does not match an existing phrase creates nothing
            // and shows nothing.
            when (mneno) {
                12 -> {
                    val rng = SecureRandom()
                    // 16 bytes are 128 bits; BIP-39 adds a 4-bit checksum, and 132 bits in 11-bit
                    // groups give 12 words.
                    val initialEntropy = ByteArray(16)
                    rng.nextBytes(initialEntropy)
                    // A new phrase is made only when none of this length exists yet.
                    mnemonic = generateMnemonic(initialEntropy)
                    val mnemocis = mnemonic.split(" ")
                    viewModel.addressList.j(mnemocis)

                    showMnemonic(mnemocis)
                }

                24 -> {
                    val rng = SecureRandom()
                    // 32 bytes are 256 bits plus an 8-bit checksum, 264 bits, which split into 24
                    // words of 11 bits.
                    val initialEntropy = ByteArray(32)
                    rng.nextBytes(initialEntropy)
                    mnemonic = generateMnemonic(initialEntropy)
                    val mnemocis = mnemonic.split(" ")
                    viewModel.addressList.j(mnemocis)

                    showMnemonic(mnemocis)
                }

            }
        }
        binding.btnContinue.setOnClickListener {
            // The fragment stays on the back stack, so coming back shows the same phrase through
            // the reuse check above.
            it.findNavController().navigate(R.id.confirmSecretFragment)
        }


    }
}
