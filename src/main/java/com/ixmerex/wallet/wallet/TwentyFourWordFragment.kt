/*
 * Lets the user enter or paste a 24-word recovery phrase and import a wallet from it. The words
 * live in the shared WalletViewModel's randomWords list. The first field's state callback and
 * displayWords rewrite that list and the 24 fields, and the import button reads the list back.
 * What an import does depends on viewModel.displaySeedPhraseCheck. One mode checks the phrase
 * locally and goes straight to the dashboard, two others check it in a coroutine on the view
 * model's uiScope and then call checkWalletIfCreated, and one ignores the tap. Every import path
 * needs at least 24 words in randomWords.
 */
package com.ixmerex.wallet.wallet

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.ixmerex.data.local.EncryptSharedPref
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.ClickDispatcher
import com.walletconnect.FragmentTwentyFourBinding
import com.walletconnect.rn3
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Hilt injects encryptSharedPref through the generated Hilt_TwentyFourWordFragment base, so that
 * field can only be used once the fragment is attached.
 */
@AndroidEntryPoint
class TwentyFourWordFragment : Hilt_TwentyFourWordFragment() {

    /**
     * Set in onCreateView, and every other method reads it, so none of them may run before the
     * view is created.
     */
    private lateinit var binding: FragmentTwentyFourBinding

    /**
     * Scoped to the host activity, so randomWords and the import mode are shared with that
     * activity's other fragments and outlive this fragment's view.
     */
    val viewModel: WalletViewModel by activityViewModels()

    @Inject
    lateinit var encryptSharedPref: EncryptSharedPref

    /**
     * Assigned in onViewCreated, so reading it any earlier throws.
     */
    lateinit var clipboardManager: ClipboardManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentTwentyFourBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        clipboardManager =
            requireContext().getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

        // Only the three stepper fields get the onBackground tint; the 24 word fields keep their
        // default tint.
        binding.lnrStepers.edtTextOne.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.onBackground
                )
            )
        binding.lnrStepers.edtTextTwo.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.onBackground
                )
            )
        binding.lnrStepers.edtTextThree.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.onBackground
                )
            )

        binding.imgArrow.setOnClickListener {
            findNavController().navigateUp()
        }

        // Hints number the fields in reading order, and box N holds words 3N-2 to 3N, e.g. boxFour
        // shows 10 to 12.
        binding.boxOne.edtTextOne.hint = "1. "
        binding.boxOne.edtTextTwo.hint = "2."
        binding.boxOne.edtTextThree.hint = "3."

        binding.boxTwo.edtTextOne.hint = "4."
        binding.boxTwo.edtTextTwo.hint = "5."
        binding.boxTwo.edtTextThree.hint = "6."

        binding.boxThree.edtTextOne.hint = "7."
        binding.boxThree.edtTextTwo.hint = "8."
        binding.boxThree.edtTextThree.hint = "9."

        binding.boxFour.edtTextOne.hint = "10."
        binding.boxFour.edtTextTwo.hint = "11."
        binding.boxFour.edtTextThree.hint = "12."

        binding.boxFive.edtTextOne.hint = "13."
        binding.boxFive.edtTextTwo.hint = "14."
        binding.boxFive.edtTextThree.hint = "15."

        binding.boxSix.edtTextOne.hint = "16."
        binding.boxSix.edtTextTwo.hint = "17."
        binding.boxSix.edtTextThree.hint = "18."

        binding.boxSeven.edtTextOne.hint = "19."
        binding.boxSeven.edtTextTwo.hint = "20."
        binding.boxSeven.edtTextThree.hint = "21."

        binding.boxEight.edtTextOne.hint = "22."
        binding.boxEight.edtTextTwo.hint = "23."
        binding.boxEight.edtTextThree.hint = "24."

        // Only the first word field gets this callback, and state picks what happens to the word
        // it passes. Each branch works on a copy of randomWords, so displayWords replaces the list
        // the view model holds instead of editing it in place.
        binding.boxOne.edtTextOne.setStateClick { word, _, state ->
            run {
                when (state) {
                    // Re-shows the current words unchanged, through a fresh copy of the list.
                    VehicleRental.extreme_super_vip -> {
                        val updatedTexts = ArrayList(viewModel.randomWords)
                        displayWords(updatedTexts)
                    }

                    VehicleRental.super_vip -> {
                        val firstParam = viewModel.randomWords

                        val updatedTexts =
                            firstParam.toMutableList() // Mutable copy so a single word can be replaced
                        // The copy with the new word is shown, and displayWords keeps it for the import.
                        updatedTexts[0] = word
                        displayWords(ArrayList(updatedTexts))
                    }

                    VehicleRental.vip -> {
                        val secondParam = viewModel.randomWords

                        val updatedTexts =
                            secondParam.toMutableList() // Mutable copy so a single word can be replaced
                        updatedTexts[1] = word
                        displayWords(ArrayList(updatedTexts))
                    }

                    // Replaces the third word. States other than these four are ignored, and a
                    // list too short for the index throws here or in displayWords.
                    VehicleRental.small_rectangle -> {
                        val thirdParam = viewModel.randomWords

                        val updatedTexts =
                            thirdParam.toMutableList() // Mutable copy so a single word can be replaced
                        updatedTexts[2] = word
                        displayWords(ArrayList(updatedTexts))
                    }


                    else -> {}
                }
            }
        }


        binding.tvAttachWords.setOnClickListener {
            // The clipboard's 24 words fill the fields (ClickDispatcher 13), and import is enabled.
            ClickDispatcher(this, 13).onClick(it)
            // The button is enabled whatever the click put in the fields, so the checks only
            // happen on import.
            binding.btnImportWalletTwenty.isEnabled = true
        }

        binding.btnImportWalletTwenty.setOnClickListener {
            // The mode is read at tap time, so a change to it in the view model takes effect on
            // the next tap.
            when (viewModel.displaySeedPhraseCheck) {
                // This mode leaves the tap without effect.
                VehicleRental.on_demand -> {

                }

                VehicleRental.fixed_cost -> {

                    // Runs on the main thread before anything is stored. A failed check only shows
                    // the error, leaving the key unset and the screen in place.
                    if (GeneralUtils.verifySeedPhrases(
                            requireContext(),
                            viewModel.randomWords
                        )
                    ) {

                        val thirdParam = viewModel.randomWords
                        // Joins words 0 to 23 with single spaces and no trailing space, so words
                        // a, b, ..., x become "a b ... x". Words past index 23 are dropped, and
                        // fewer than 24 words throw.
                        val t =
                            "${thirdParam[0]} ${thirdParam[1]} ${thirdParam[2]} ${thirdParam[3]} " +
                                    "${thirdParam[4]} ${thirdParam[5]} ${thirdParam[6]} ${
                                        thirdParam[7]
                                    } " +
                                    "${thirdParam[8]} ${thirdParam[9]} ${thirdParam[10]} ${
                                        thirdParam[11]
                                    } " +
                                    "${thirdParam[12]} ${thirdParam[13]} ${thirdParam[14]} ${
                                        thirdParam[15]
                                    } " +
                                    "${thirdParam[16]} ${thirdParam[17]} ${thirdParam[18]} ${
                                        thirdParam[19]
                                    } " +
                                    "${thirdParam[20]} ${thirdParam[21]} ${thirdParam[22]} " +
                                    thirdParam[23]

                        viewModel.setKey(t)

                        // Navigates without waiting for any wallet lookup, unlike the two
                        // coroutine modes.
                        findNavController().navigate(R.id.action_twentyFourWordFragment_to_dashboardFragment)

                    } else {
                        showWalletError()
                    }

                }

                VehicleRental.minimum_daily_cost -> {
                    // Captured at tap time, so a later displayWords call cannot change the phrase
                    // this launch uses.
                    val thirdParam = viewModel.randomWords

                    viewModel.uiScope.launch {
                        try {

                            // Its return value is not used here. If it throws WalletException, the
                            // catch below skips setKey and checkWalletIfCreated.
                            viewModel.checkSeedPhrase(
                                binding.root.context,
                                "${thirdParam[0]} ${thirdParam[1]} ${thirdParam[2]} ${thirdParam[3]} " +
                                        "${thirdParam[4]} ${thirdParam[5]} ${thirdParam[6]} ${
                                            thirdParam[7]
                                        } " +
                                        "${thirdParam[8]} ${thirdParam[9]} ${thirdParam[10]} ${
                                            thirdParam[11]
                                        } " +
                                        "${thirdParam[12]} ${thirdParam[13]} ${thirdParam[14]} ${
                                            thirdParam[15]
                                        } " +
                                        "${thirdParam[16]} ${thirdParam[17]} ${thirdParam[18]} ${
                                            thirdParam[19]
                                        } " +
                                        "${thirdParam[20]} ${thirdParam[21]} ${thirdParam[22]} " +
                                        thirdParam[23]
                            )

                            val t =
                                "${thirdParam[0]} ${thirdParam[1]} ${thirdParam[2]} ${thirdParam[3]} " +
                                        "${thirdParam[4]} ${thirdParam[5]} ${thirdParam[6]} ${
                                            thirdParam[7]
                                        } " +
                                        "${thirdParam[8]} ${thirdParam[9]} ${thirdParam[10]} ${
                                            thirdParam[11]
                                        } " +
                                        "${thirdParam[12]} ${thirdParam[13]} ${thirdParam[14]} ${
                                            thirdParam[15]
                                        } " +
                                        "${thirdParam[16]} ${thirdParam[17]} ${thirdParam[18]} ${
                                            thirdParam[19]
                                        } " +
                                        "${thirdParam[20]} ${thirdParam[21]} ${thirdParam[22]} " +
                                        thirdParam[23]

                            // In this mode the stored key is the phrase itself, while the next
                            // mode stores what checkSeedPhrase returns.
                            viewModel.setKey(t)
                            viewModel.checkWalletIfCreated(0, t)

                        } catch (ex: WalletException) {
                            // MainScope makes showWalletError run on the main dispatcher, whatever
                            // dispatcher uiScope uses. Only WalletException is caught here.
                            MainScope().launch {
                                showWalletError()
                            }
                        }
                    }
                }

                VehicleRental.ten_minute_cost -> {
                    val thirdParam = viewModel.randomWords

                    viewModel.uiScope.launch {

                        try {


                            // Here the result of checkSeedPhrase is kept and used as the key in
                            // place of the phrase.
                            val privateKey =
                                viewModel.checkSeedPhrase(
                                    binding.root.context,
                                    "${thirdParam[0]} ${thirdParam[1]} ${thirdParam[2]} ${thirdParam[3]} " +
                                            "${thirdParam[4]} ${thirdParam[5]} ${thirdParam[6]} ${
                                                thirdParam[7]
                                            } " +
                                            "${thirdParam[8]} ${thirdParam[9]} ${thirdParam[10]} ${
                                                thirdParam[11]
                                            } " +
                                            "${thirdParam[12]} ${thirdParam[13]} ${thirdParam[14]} ${
                                                thirdParam[15]
                                            } " +
                                            "${thirdParam[16]} ${thirdParam[17]} ${thirdParam[18]} ${
                                                thirdParam[19]
                                            } " +
                                            "${thirdParam[20]} ${thirdParam[21]} ${thirdParam[22]} " +
                                            thirdParam[23]
                                )

                            viewModel.setKey(privateKey)
                            // Removes every walletExists observer tied to this view's lifecycle,
                            // so repeated taps do not leave several observers handling one result.
                            viewModel.walletExists.removeObservers(viewLifecycleOwner)
                            // The observer gets the title, the wallet address value and the key
                            // wrapped in a StringBuilder. It is bound to the view lifecycle, so it
                            // stops receiving values once the view is destroyed.
                            viewModel.walletExists.observe(viewLifecycleOwner, LambdaCallbackAdapter(TwentyFourWordExistObserver(
                                this@TwentyFourWordFragment, viewModel.title.value, viewModel.walletAddressValue, rn3<StringBuilder>().apply { c = StringBuilder(privateKey) })))
                            viewModel.checkWalletIfCreated(0, privateKey)


                        } catch (ex: WalletException) {
                            MainScope().launch {
                                showWalletError()
                            }

                        }

                    }
                }
            }
        }

    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. A cancelled result closes the whole host activity, not only this
     * screen.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

            if (it.resultCode == Activity.RESULT_CANCELED) {
                requireActivity().finish()
            }

        }

    /**
     * Fills the 24 fields in reading order, three per row, and keeps the words for the import. The
     * list must hold at least 24 words or this throws.
     */
    fun displayWords(list: ArrayList<String>) {
        // Stored before any field is filled. Index i goes to box i/3 + 1, field i%3 + 1, e.g.
        // index 10 lands in boxFour's second field.
        viewModel.randomWords = list
        binding.boxOne.edtTextOne.setText(list[0])
        binding.boxOne.edtTextTwo.setText(list[1])
        binding.boxOne.edtTextThree.setText(list[2])

        binding.boxTwo.edtTextOne.setText(list[3])
        binding.boxTwo.edtTextTwo.setText(list[4])
        binding.boxTwo.edtTextThree.setText(list[5])

        binding.boxThree.edtTextOne.setText(list[6])
        binding.boxThree.edtTextTwo.setText(list[7])
        binding.boxThree.edtTextThree.setText(list[8])

        binding.boxFour.edtTextOne.setText(list[9])
        binding.boxFour.edtTextTwo.setText(list[10])
        binding.boxFour.edtTextThree.setText(list[11])

        binding.boxFive.edtTextOne.setText(list[12])
        binding.boxFive.edtTextTwo.setText(list[13])
        binding.boxFive.edtTextThree.setText(list[14])

        binding.boxSix.edtTextOne.setText(list[15])
        binding.boxSix.edtTextTwo.setText(list[16])
        binding.boxSix.edtTextThree.setText(list[17])

        binding.boxSeven.edtTextOne.setText(list[18])
        binding.boxSeven.edtTextTwo.setText(list[19])
        binding.boxSeven.edtTextThree.setText(list[20])

        binding.boxEight.edtTextOne.setText(list[21])
        binding.boxEight.edtTextTwo.setText(list[22])
        binding.boxEight.edtTextThree.setText(list[23])
    }

    /** Observer over a plain function, as TwentyFourWordExistObserver passes gx4. */
    class LambdaCallbackAdapter(private val function: Function1<Any?, Any?>) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            // The function's return value is dropped, and null values are passed on unchanged.
            function.invoke(value)
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
