/*
 * Shows a fee bottom sheet that can only close itself or show and hide the custom fee layout.
 * onCreateView inflates the layout, confirms nine required children in a fixed order and keeps
 * four views in a SelectFeeBinding, and onViewCreated then attaches the two click listeners.
 * Whether layout_fee is shown is tracked in customFeeEnabled, a plain field on the fragment
 * instance that is not saved in a Bundle, so a recreated sheet starts again at false.
 */
package com.ixmerex.wallet.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.walletconnect.SelectFeeBinding
import com.walletconnect.CurrencyUtils
import io.ixmerex.R

/**
 * Fee picker sheet; one button closes it and another toggles the custom fee section.
 */
class SelectFeeBottomSheet : BottomSheetDialogFragment() {
    /**
     * Assigned only when every required view is found; the listeners in onViewCreated read it, so
     * onCreateView must have returned normally first.
     */
    private lateinit var binding: SelectFeeBinding
    /**
     * false means the next click on the toggle shows layout_fee, true means it hides it; being
     * public, setting it from outside flips what the next click does.
     */
    var customFeeEnabled = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        inst: Bundle?,
    ): View? {
        val view = layoutInflater.inflate(R.layout.fragment_select_fee_bottom_sheet, container, false)
        // Every required child view must be present; the first missing id is reported
        var missingId = R.id.btn_add_custom_fee
        val btnAddCustomFee = CurrencyUtils.findChildViewById(R.id.btn_add_custom_fee, view) as MaterialTextView?
        if (btnAddCustomFee != null) {
            missingId = R.id.btn_continue_select_fee
            val btnContinueSelectFee = CurrencyUtils.findChildViewById(R.id.btn_continue_select_fee, view) as MaterialButton?
            if (btnContinueSelectFee != null) {
                missingId = R.id.layout_fee
                val layoutFee = CurrencyUtils.findChildViewById(R.id.layout_fee, view) as ConstraintLayout?
                if (layoutFee != null) {
                    missingId = R.id.rdb_fee
                    if (CurrencyUtils.findChildViewById(R.id.rdb_fee, view) as MaterialTextView? != null) {
                        missingId = R.id.toggle_view
                        if (CurrencyUtils.findChildViewById(R.id.toggle_view, view) as View? != null) {
                            missingId = R.id.tv_fee_title
                            if (CurrencyUtils.findChildViewById(R.id.tv_fee_title, view) as MaterialTextView? != null) {
                                missingId = R.id.tv_fee_value
                                if (CurrencyUtils.findChildViewById(R.id.tv_fee_value, view) as MaterialTextView? != null) {
                                    missingId = R.id.tv_fee_value_price
                                    if (CurrencyUtils.findChildViewById(R.id.tv_fee_value_price, view) as MaterialTextView? != null) {
                                        missingId = R.id.tv_title
                                        if (CurrencyUtils.findChildViewById(R.id.tv_title, view) as MaterialTextView? != null) {
                                            // Of the nine ids checked, only btn_add_custom_fee,
                                            // btn_continue_select_fee and layout_fee go into the
                                            // binding with the root; the rest must exist but are
                                            // not kept.
                                            binding = SelectFeeBinding(view as ConstraintLayout, btnAddCustomFee, btnContinueSelectFee, layoutFee)
                                            return binding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; missingId holds the first absent view's id,
        // because each id is stored just before its check.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.c.setOnClickListener {
            // Closes the sheet without passing any fee choice back.
            dismiss()
        }
        binding.a.setOnClickListener {
            // Looked up again on each click; onCreateView already required layout_fee to exist, so
            // the lookup finds it.
            val layoutFee = binding.root.findViewById<View>(R.id.layout_fee)
            // Worked example: from false, the first click sets true and VISIBLE, the second sets
            // false and GONE; GONE also gives up the space the layout took, unlike INVISIBLE.
            if (!customFeeEnabled) {
                customFeeEnabled = true
                layoutFee.visibility = View.VISIBLE
            } else {
                customFeeEnabled = false
                layoutFee.visibility = View.GONE
            }
        }

    }
}
