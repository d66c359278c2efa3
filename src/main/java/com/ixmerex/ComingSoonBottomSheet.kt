/*
 * Bottom sheet whose only wired control is a close button. onCreateView inflates and binds the
 * layout before returning the view, so the binding is ready when onViewCreated attaches the
 * dismiss handler.
 */
package com.ixmerex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.walletconnect.ComingSoonBottomSheetBinding
import io.ixmerex.R

class ComingSoonBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: ComingSoonBottomSheetBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the fragment's own layoutInflater rather than the inflater parameter; the binding
        // is assigned before the view is returned.
        layoutInflater.inflate(R.layout.fragment_coming_soon_bottom_sheet, container, false)
            .apply {
                binding = ComingSoonBottomSheetBinding.bind(this)
                return this
            }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dismissing removes the sheet from the child fragment manager that showed it.
        binding.btnClose.setOnClickListener {
            this.dismiss()
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
