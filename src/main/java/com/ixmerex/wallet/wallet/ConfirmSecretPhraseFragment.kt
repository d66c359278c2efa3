/*
 * Shows the step where the user confirms a recovery phrase. The fragment inflates its layout,
 * checks each required view by hand and wraps the views in a binding. It then fills a three-column
 * grid with the shared view model's word list in shuffled order. The view model is scoped to the
 * activity, so the word list and the selected index come from whatever other screens stored there.
 * Taps on words go to a PhraseClickListener built with the original word order, this fragment and
 * the adapter. onCreateView must finish before onViewCreated, which reads the lateinit binding.
 */
package com.ixmerex.wallet.wallet

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.ixmerex.data.local.EncryptSharedPref
import com.ixmerex.domain.model.Phrase
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.BackClickListener
import com.walletconnect.ConfirmSecretPhraseBinding
import com.walletconnect.ConfirmStepperBinding
import com.walletconnect.ContinueClickListener
import com.walletconnect.PhraseAdapter
import com.walletconnect.PhraseClickListener
import com.walletconnect.SnackBinding
import com.walletconnect.ViewFinder
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R

@AndroidEntryPoint
class ConfirmSecretPhraseFragment: Hilt_ConfirmSecretPhraseFragment() {

    private val TAG = "ConfirmSecretPhraseFrag"
    /**
     * Scoped to the host activity, so every fragment that uses activityViewModels in that activity
     * shares this same instance and its LiveData.
     */
    private val viewModel by activityViewModels<WalletViewModel>()
    /**
     * Assigned only when onCreateView finds every required view; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : ConfirmSecretPhraseBinding
    /**
     * Holds the last list emitted by addressList in its original, unshuffled order; null until the
     * first emission.
     */
    private var phrases: List<String>? = null
    @JvmField
    var encryptSharedPref: EncryptSharedPref? = null

    // Binds the layout's views and fails on the first missing required view
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_confirm_secret_phrase, container, false)
        // missingId is set to each id just before that id is looked up, so any throw below names
        // the first absent view; for example, if img_arrow is missing, this still holds
        // R.id.img_arrow when control falls through to the last throw.
        var missingId = R.id.btn_continue_confirm
        val button = ViewFinder.findChildViewById(R.id.btn_continue_confirm, view) as MaterialButton?
        if (button != null) {
            missingId = R.id.img_arrow
            val imgArrow = ViewFinder.findChildViewById(R.id.img_arrow, view) as AppCompatImageView?
            if (imgArrow != null) {
                missingId = R.id.layout_snack
                val layoutSnack = ViewFinder.findChildViewById(R.id.layout_snack, view)
                if (layoutSnack != null) {
                    // The snack's children are looked up inside layoutSnack rather than the root,
                    // so they use their own missing-id tracker and layoutSnack's resources.
                    var snackMissingId = R.id.img_alert
                    val imgAlert = ViewFinder.findChildViewById(R.id.img_alert, layoutSnack) as ImageView?
                    if (imgAlert != null) {
                        snackMissingId = R.id.img_close
                        val imgClose = ViewFinder.findChildViewById(R.id.img_close, layoutSnack) as ImageView?
                        if (imgClose != null) {
                            snackMissingId = R.id.txt_message
                            val txtMessage = ViewFinder.findChildViewById(R.id.txt_message, layoutSnack) as TextView?
                            if (txtMessage != null) {
                                // The cast throws ClassCastException, not the missing-view
                                // exception, if layout_snack is not a CardView.
                                val snackBinding = SnackBinding(layoutSnack as CardView, imgAlert, imgClose, txtMessage)
                                missingId = R.id.lnr_stepers
                                val lnrSteppers = ViewFinder.findChildViewById(R.id.lnr_stepers, view)
                                if (lnrSteppers != null) {
                                    val stepperBinding = ConfirmStepperBinding.bind(lnrSteppers)
                                    missingId = R.id.rec_phrases
                                    val recPhrases = ViewFinder.findChildViewById(R.id.rec_phrases, view) as RecyclerView?
                                    if (recPhrases != null) {
                                        missingId = R.id.tv_confirm_phrase
                                        // The title and description are only checked for presence;
                                        // they are not kept in the binding.
                                        if (ViewFinder.findChildViewById(R.id.tv_confirm_phrase, view) as MaterialTextView? != null) {
                                            missingId = R.id.tv_confirm_phrase_desc
                                            if (ViewFinder.findChildViewById(R.id.tv_confirm_phrase_desc, view) as MaterialTextView? != null) {
                                                // Assumes the inflated root is a ConstraintLayout;
                                                // any other root type fails the cast.
                                                val root = view as ConstraintLayout
                                                binding = ConfirmSecretPhraseBinding(
                                                    root,
                                                    button,
                                                    imgArrow,
                                                    snackBinding,
                                                    stepperBinding,
                                                    recPhrases
                                                )
                                                return root
                                            }
                                        }
                                    }
                                }
                                // Reached when lnr_stepers, rec_phrases or either text view is
                                // absent; missingId names whichever one failed.
                                throw NullPointerException(
                                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                                )
                            }
                        }
                    }
                    // Reached when img_alert, img_close or txt_message is absent from the snack
                    // layout.
                    throw NullPointerException(
                        "Missing required view with ID: " + layoutSnack.resources.getResourceName(snackMissingId)
                    )
                }
            }
        }
        // Reached when the continue button, the back arrow or the snack layout is absent from the
        // root.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All four step indicators get the same onBackground tint each time the view is created.
        binding.lnrSteppers.stepOne.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.onBackground
                )
            )
        binding.lnrSteppers.stepTwo.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.onBackground
                )
            )
        binding.lnrSteppers.stepThree.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.onBackground
                )
            )
        binding.lnrSteppers.stepFour.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.onBackground
                )
            )
        // Read once, when the view is created, and falls back to 12 when selectedIndex holds null;
        // later changes are not seen by adapters built in the observer below.
        val index = viewModel.selectedIndex.value ?: 12
        // The observer is tied to the view's lifecycle and runs on every emission; each run builds
        // a new adapter and layout manager that replace the previous ones.
        viewModel.addressList.observe(viewLifecycleOwner) { v ->
            phrases = v
            // Initialize data
            val mData = v.mapIndexed { i, phrase ->
                Phrase(phrase, i, false)
            }
            Log.e(TAG, "setupData: phrases ${mData.size}")
            val adapter = PhraseAdapter(requireContext(), index)
            // The listener gets v in its original order, while the adapter gets a shuffled copy,
            // so positions in the grid do not match positions in v.
            adapter.listener =  PhraseClickListener(
                v,
                this,
                adapter
            )
                 // Each Phrase keeps its original index after the shuffle; for words [a, b, c]
                 // shown as [c, a, b], the items still carry indices 2, 0 and 1.
                 mData
                    .toMutableList().let {
                        // Only the mutable copy is shuffled; v and phrases keep the original
                        // order.
                        it.shuffle()
                        adapter.items = it
                    }
            binding.recPhrases.adapter = adapter
            // Three columns, so a twelve-word list is laid out as four rows.
            binding.recPhrases.layoutManager =
                GridLayoutManager(requireContext(), 3)
        }

        // The continue and back listeners are both built with this fragment and the same value, 7.
        binding.btnContinueConfirm.setOnClickListener(ContinueClickListener(this, 7))

        binding.imgArrow.setOnClickListener(BackClickListener(this, 7))

    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
