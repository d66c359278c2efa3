/*
 * Provides the screen for entering a twelve-word mnemonic in four boxes of three fields each.
 * onCreateView inflates the layout and builds TwelveWordBinding by hand from required child views.
 * onViewCreated then tints the stepper, numbers the fields and wires the clicks. Words reach the
 * fields three ways: a clipboard paste from the first field or the attach-words text, a scan
 * launched through scanLauncher and handled by ScanCallback, or fillMnemonicWords. All three write
 * indexes 0 to 11 into the same field order and read binding, which is set only in onCreateView.
 */
package com.ixmerex.wallet.wallet

import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.ixmerex.data.local.EncryptSharedPref
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.FragmentClickListener3
import com.walletconnect.ScanContract
import com.walletconnect.ScanOptions
import com.walletconnect.TwelveWordBinding
import com.walletconnect.WordStepperBinding as StepperBinding
import com.walletconnect.WordBoxBinding
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import javax.inject.Inject

@AndroidEntryPoint
class TwelveWordFragment() : Hilt_TwelveWordFragment() {

    /**
     * Scoped to the hosting activity through activityViewModels, so other fragments of the same
     * activity get this same WalletViewModel instance.
     */
    val viewModel: WalletViewModel by activityViewModels<WalletViewModel>()
    /**
     * Assigned in onCreateView, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TwelveWordBinding
    /**
     * Set in onViewCreated, then fetched again by each paste handler before the clipboard is read.
     */
    var clipboardManager: ClipboardManager? = null

    /**
     * Filled by Hilt field injection when the fragment attaches, so it can be used from
     * onCreateView onward.
     */
    @Inject
    lateinit var encryptSharedPref: EncryptSharedPref
    /**
     * The scan result arrives later in ScanCallback, not as a return value here, and default
     * ScanOptions are used.
     */
    private fun startScan() {

        scanLauncher.launch(ScanOptions())
    }

    /**
     * Registered as a field initializer because Android requires registerForActivityResult to be
     * called before the fragment reaches the created state, and registering later throws
     * IllegalStateException.
     */
    val scanLauncher = registerForActivityResult(ScanContract(),
        ScanCallback()
    )

    /** Builds the error thrown when a required child view is absent from the layout. */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        val view: View =
            inflater.inflate(R.layout.fragment_twelve_word, container, false)

        // Each required lookup throws a NullPointerException naming the resource when the id is
        // absent, so a layout mismatch fails at creation rather than on a later click.
        val boxFour = view.findViewById<View>(R.id.box_four)
            ?: throw missingView(view, R.id.box_four)
        // Each word box is bound as its own WordBoxBinding, which exposes its first, second and
        // third fields.
        val boxFourBinding = WordBoxBinding.bind(boxFour)

        val boxOne = view.findViewById<View>(R.id.box_one)
            ?: throw missingView(view, R.id.box_one)
        val boxOneBinding = WordBoxBinding.bind(boxOne)

        val boxThree = view.findViewById<View>(R.id.box_three)
            ?: throw missingView(view, R.id.box_three)
        val boxThreeBinding = WordBoxBinding.bind(boxThree)

        val boxTwo = view.findViewById<View>(R.id.box_two)
            ?: throw missingView(view, R.id.box_two)
        val boxTwoBinding = WordBoxBinding.bind(boxTwo)

        val btnImportTwelve =
            view.findViewById<MaterialButton>(R.id.btn_import_twelve)
                ?: throw missingView(view, R.id.btn_import_twelve)

        val btnScanWords =
            view.findViewById<MaterialTextView>(R.id.btn_scan_words)
                ?: throw missingView(view, R.id.btn_scan_words)

        val btnTweleWordsScan =
            view.findViewById<MaterialCardView>(R.id.btn_twele_words_scan)
                ?: throw missingView(view, R.id.btn_twele_words_scan)

        val imgArrow =
            view.findViewById<AppCompatImageView>(R.id.img_arrow)
                ?: throw missingView(view, R.id.img_arrow)

        val lnrStepers =
            view.findViewById<View>(R.id.lnr_stepers)
                ?: throw missingView(view, R.id.lnr_stepers)
        val lnrSteersBinding = StepperBinding.bind(lnrStepers)

        val nestedImport =
            view.findViewById<NestedScrollView>(R.id.nested_import)
                ?: throw missingView(view, R.id.nested_import)

        val tvImport12 =
            view.findViewById<MaterialTextView>(R.id.tv_12_import)
                ?: throw missingView(view, R.id.tv_12_import)

        val tvAttachWords = view.findViewById<MaterialTextView>(R.id.tv_attach_words)
            ?: throw missingView(view, R.id.tv_attach_words)

        val tvImportMnemonics =
            view.findViewById<MaterialTextView>(R.id.tv_import_your_mnemonic)
                ?: throw missingView(view, R.id.tv_import_your_mnemonic)

        // The cast requires the inflated root to be a ConstraintLayout, and a different root type
        // throws ClassCastException here.
        binding = TwelveWordBinding(view as ConstraintLayout,
            boxFourBinding,
            boxOneBinding,
            boxThreeBinding,
            boxTwoBinding,
            btnImportTwelve,
            btnTweleWordsScan,
            imgArrow,
            lnrSteersBinding,
            tvAttachWords)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clipboardManager =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // All three stepper steps get the same onBackground tint, resolved against the current
        // theme through ContextCompat.
        binding.lnrStepers.stepOne.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                R.color.onBackground
            )
        )
        binding.lnrStepers.stepTwo.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                R.color.onBackground
            )
        )
        binding.lnrStepers.stepThree.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                R.color.onBackground
            )
        )

        // The back arrow pops this destination off the navigation stack.
        binding.imgArrow.setOnClickListener {
            findNavController().navigateUp()
        }
        // Import reads the twelve boxes, checks the phrase and stores the wallet (FragmentClickListener3, tag 9).
        binding.btnImportTwelve.setOnClickListener(FragmentClickListener3(this, 9))
        // Tapping the scan card opens the scanner through startScan.
        binding.btnTweleWordsScan.setOnClickListener {
            startScan()
        }

        // The hints number the fields row by row, so boxOne holds words 1 to 3, boxTwo 4 to 6,
        // boxThree 7 to 9 and boxFour 10 to 12, the same order every fill path uses.
        binding.boxOne.first.setHint("1.")
        binding.boxOne.second.setHint("2.")
        binding.boxOne.third.setHint("3.")
        binding.boxTwo.first.setHint("4.")
        binding.boxTwo.second.setHint("5.")
        binding.boxTwo.third.setHint("6.")
        binding.boxThree.first.setHint("7.")
        binding.boxThree.second.setHint("8.")
        binding.boxThree.third.setHint("9.")
        binding.boxFour.first.setHint("10.")
        binding.boxFour.second.setHint("11.")
        binding.boxFour.third.setHint("12.")

        // The clipboard is read when the handler runs, so a phrase copied after the screen opened
        // is still picked up.
        binding.boxOne.first.setStateClick {
            clipboardManager = requireContext().getSystemService(
                Context.CLIPBOARD_SERVICE
            ) as ClipboardManager

            // If there is no clip or the first item has no text, the chain is null and toString
            // gives the string "null", which is a single token.
            val textToPaste = clipboardManager?.primaryClip?.getItemAt(0)?.text.toString()

            // Text with no single space, such as one word or words separated only by newlines,
            // leaves the boxes unchanged and shows no message.
            if (textToPaste.split(" ").count() > 1) {

                // Every token is kept, so the pasted text needs exactly 12 tokens once its ends are
                // trimmed. For example, "w1 w2 … w12 " fills boxes 1 to 12 with w1 to w12.
                val dropWord = textToPaste.trim().split(" ")

                // Any count other than twelve is rejected before a field changes. For example, "a
                // b c" gives 3 tokens, and "a  b" with a double space gives 3 tokens, one of them
                // empty.
                if (dropWord.count() != 12) {
                    Toast.makeText(requireContext(),"Invalid Mnemonics!", Toast.LENGTH_LONG).show()
                    return@setStateClick
                }

                // dropWord[i] goes to word i+1, so dropWord[9] lands in the first field of
                // boxFour.
                binding.boxOne.first.setText(dropWord[0])
                binding.boxOne.second.setText(dropWord[1])
                binding.boxOne.third.setText(dropWord[2])
                binding.boxTwo.first.setText(dropWord[3])
                binding.boxTwo.second.setText(dropWord[4])
                binding.boxTwo.third.setText(dropWord[5])
                binding.boxThree.first.setText(dropWord[6])
                binding.boxThree.second.setText(dropWord[7])
                binding.boxThree.third.setText(dropWord[8])
                binding.boxFour.first.setText(dropWord[9])
                binding.boxFour.second.setText(dropWord[10])
                binding.boxFour.third.setText(dropWord[11])
            }
        }

        // The attach-words link repeats the paste logic of the first field, also reading the
        // clipboard at click time.
        binding.tvAttachWords.setOnClickListener {
            clipboardManager = requireContext().getSystemService(
                Context.CLIPBOARD_SERVICE
            ) as ClipboardManager

            val textToPaste = clipboardManager?.primaryClip?.getItemAt(0)?.text.toString()

            // This is the same rule as the first box's paste handler. A lone token does nothing,
            // and every token is kept when the count of twelve is checked.
            if (textToPaste.split(" ").count() > 1) {

                val dropWord = textToPaste.trim().split(" ")

                // The early return leaves every field as it was, so a rejected paste never
                // half-fills the form.
                if (dropWord.count() != 12) {
                    Toast.makeText(requireContext(),"Invalid Mnemonics!", Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                }

                binding.boxOne.first.setText(dropWord[0])
                binding.boxOne.second.setText(dropWord[1])
                binding.boxOne.third.setText(dropWord[2])
                binding.boxTwo.first.setText(dropWord[3])
                binding.boxTwo.second.setText(dropWord[4])
                binding.boxTwo.third.setText(dropWord[5])
                binding.boxThree.first.setText(dropWord[6])
                binding.boxThree.second.setText(dropWord[7])
                binding.boxThree.third.setText(dropWord[8])
                binding.boxFour.first.setText(dropWord[9])
                binding.boxFour.second.setText(dropWord[10])
                binding.boxFour.third.setText(dropWord[11])
            }

        }

    }

    /** Puts the first twelve entries of [words] into the word boxes, in display order. */
    fun fillMnemonicWords(words: ArrayList<String>) {
        // A list shorter than twelve fills the fields it covers and then throws
        // IndexOutOfBoundsException at the first missing index.
        binding.boxOne.first.setText(words[0])
        binding.boxOne.second.setText(words[1])
        binding.boxOne.third.setText(words[2])
        binding.boxTwo.first.setText(words[3])
        binding.boxTwo.second.setText(words[4])
        binding.boxTwo.third.setText(words[5])
        binding.boxThree.first.setText(words[6])
        binding.boxThree.second.setText(words[7])
        binding.boxThree.third.setText(words[8])
        binding.boxFour.first.setText(words[9])
        binding.boxFour.second.setText(words[10])
        binding.boxFour.third.setText(words[11])
    }

    /**
     * Inner so it can reach binding. It is handed to registerForActivityResult and receives each
     * scan result.
     */
    inner class ScanCallback : ActivityResultCallback<ScanContract.ScanResult?> {
        override fun onActivityResult(r: ScanContract.ScanResult?) {
            try {

                // A null result throws at r!!, and the catch below absorbs it, leaving the screen
                // unchanged.
                if (r!!.content != null) {
                    // The import button is shown before any field is written, so it stays visible
                    // even if filling stops partway.
                    binding.btnImportTwelve.visibility = View.VISIBLE

                    // The content is split again for every field, and tokens past the twelfth are
                    // ignored. For "a b c", the first three fields get a, b and c, then index 3
                    // throws and the catch stops the remaining writes.
                    binding.boxOne.first.setText(r.content.split(" ")[0])
                    binding.boxOne.second.setText(r.content.split(" ")[1])
                    binding.boxOne.third.setText(r.content.split(" ")[2])
                    binding.boxTwo.first.setText(r.content.split(" ")[3])
                    binding.boxTwo.second.setText(r.content.split(" ")[4])
                    binding.boxTwo.third.setText(r.content.split(" ")[5])
                    binding.boxThree.first.setText(r.content.split(" ")[6])
                    binding.boxThree.second.setText(r.content.split(" ")[7])
                    binding.boxThree.third.setText(r.content.split(" ")[8])
                    binding.boxFour.first.setText(r.content.split(" ")[9])
                    binding.boxFour.second.setText(r.content.split(" ")[10])
                    binding.boxFour.third.setText(r.content.split(" ")[11])

                }
            } catch (e: Exception) {
                // Only the exception message is printed to standard output. Nothing is shown to
                // the user.
                println("exception is ${e.localizedMessage}")
            }
        }
    }

    /** Observer over a plain function, as TwelveWordExistObserver passes cx4. */
    class FunctionObserverAdapter(private val function: Function1<Any?, Any?>) : Observer<Any?> {
        /**
         * The function's return value is discarded, and only the side effect of invoking it with
         * the changed value matters.
         */
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
    }

    /**
     * defaultValue is a compile-time constant, so its value 0 is inlined wherever it is
     * referenced.
     */
    companion object {
        const val defaultValue = 0
    }

}
