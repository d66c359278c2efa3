/*
 * Checks that the user kept a new recovery phrase by asking for the words at two random positions
 * before the wallet is created. The selectedIndex observer picks the positions and labels the two
 * inputs. The addressList observer keeps the phrase and the expected words. The validate button
 * passes the typed words to validateMnemonic, and only a true result stores the phrase through
 * getOrCreateWallet and opens the wallet screen.
 */
package com.ixmerex.wallet.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.AppLogger
import com.walletconnect.FragmentValidateMnemonicBinding
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import java.util.Random

/**
 * Asks the user for two randomly chosen words of the mnemonic to validate it.
 */
@AndroidEntryPoint
class ValidateMnemonicFragment : Hilt_ValidateMnemonicFragment() {

    lateinit var binding: FragmentValidateMnemonicBinding
    lateinit var mnemonicWords: List<String>
    private lateinit var rand1: String
    private lateinit var rand2: String
    lateinit var word1: String
    lateinit var word2: String

    val viewModel: WalletViewModel by activityViewModels()

    companion object {
        private const val INITIAL_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentValidateMnemonicBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.selectedIndex.observe(viewLifecycleOwner) { index ->
            rand1 = (Random().nextInt(index - 1) + 1).toString()
            rand2 = (Random().nextInt(index - 1) + 1).toString()

            // On a match, rand1 is drawn once more, and the new value is not compared again.
            if (rand1.toInt() == rand2.toInt()) {
                rand1 = (Random().nextInt(index - 1) + 1).toString()
            }

            AppLogger.sink.log("rand are this $rand1  $rand2")

            binding.edInputWord2.hint = getString(R.string.insert_word).format(rand1) // ed_input_word2
            binding.edInputWord6.hint = getString(R.string.insert_word).format(rand2) // ed_input_word6
        }

        viewModel.addressList.observe(viewLifecycleOwner) { wordList ->
            AppLogger.sink.log("validate Mbnemonics")
            // Reads rand1 and rand2, so the selectedIndex observer must assign them first or the
            // lateinit access throws; subtracting 1 turns a position such as 3 into list index 2.
            word1 = wordList[rand1.toInt() - 1]
            word2 = wordList[rand2.toInt() - 1]
            mnemonicWords = wordList
        }

        binding.btnValidate.setOnClickListener {
            if (viewModel.addressList.value.validateMnemonic(
                    binding.edInputWord2.text.toString(),
                    binding.edInputWord6.text.toString(),
                    rand1.toInt(),
                    rand2.toInt(),
                    requireContext(),
                ).also {
                    AppLogger.sink.log("work is this $it")
                }
            ) {
                // The confirmed phrase becomes the new wallet, under the title the name sheet set.
                viewModel.getOrCreateWallet(mnemonicWords.joinToString(" "), viewModel.title.value, "")
                // Runs only after a successful check and after the wallet call is made; a failed
                // check leaves the user on this screen.
                findNavController()
                    .navigate(
                        ValidateMnemonicFragmentDirections.actionValidateMnemonicFragmentToWalletFragment(),
                    )
            }
        }
    }
}
