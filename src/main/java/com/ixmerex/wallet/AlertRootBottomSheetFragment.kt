package com.ixmerex.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.databinding.FragmentAlertRootBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AlertRootBottomSheetFragment : Hilt_AlertRootBottomSheetFragment() {

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val root = FragmentAlertRootBinding.inflate(inflater, container, false)
    return root.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The sheet cannot be dismissed by the user; only the timed finish below ends it.
    isCancelable = false

    // Closes the activity after ten seconds
    lifecycleScope.launch {
      delay(10_000)
      // If the fragment is no longer attached when the delay ends, requireActivity throws.
      requireActivity().finish()
    }
  }

}
