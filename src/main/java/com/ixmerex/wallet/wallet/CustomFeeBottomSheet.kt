/*
 * Bottom sheet dialog that only inflates its layout; it sets up no listeners and adds nothing in
 * onViewCreated, so it shows only what the layout defines.
 */
package com.ixmerex.wallet.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.ixmerex.databinding.FragmentCustomFeeBottomSheetBinding

class CustomFeeBottomSheet : BottomSheetDialogFragment() {

    /**
     * Inflates with the fragment's layoutInflater property rather than the inflater argument, and
     * passes false so that the root is not attached to the container.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return FragmentCustomFeeBottomSheetBinding.inflate(layoutInflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

}
