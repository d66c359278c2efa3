/*
 * Bottom sheet dialog that inflates its alert layout and wires its cancel button to the host
 * activity's back handling. The binding is stored in onCreateView and is then read in
 * onViewCreated to attach the listener.
 */
package com.ixmerex.wallet.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixmerex.wallet.MainActivity
import io.ixmerex.databinding.FragmentCustomTokenAlertBottomSheetBinding

class CustomTokenAlertBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and must exist before onViewCreated reads btnCancel.
     */
    lateinit var binding: FragmentCustomTokenAlertBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentCustomTokenAlertBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast is safe, so a tap does nothing when the host activity is not MainActivity;
        // otherwise the host activity's back handling runs.
        binding.btnCancel.setOnClickListener {
            (activity as? MainActivity)?.onBackPressed()
        }
    }


    companion object {

        private const val DEFAULT_VALUE = 0
    }
}
