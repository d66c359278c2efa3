/*
 * Entry screen. If the stored first-open flag is set, it goes straight to the wallet screen.
 * Otherwise the user must tick a checkbox to enable the start button, which calls setNewWallet and
 * moves to the PIN screen. The terms link opens the coming-soon sheet.
 */
package com.ixmerex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixmerex.data.local.SharedPrefs
import com.walletconnect.AppLogger
import com.walletconnect.MarketItemBinding
import com.walletconnect.NavHelper
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import javax.inject.Inject

@AndroidEntryPoint
class FirstPageFragment : Hilt_FirstPageFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    lateinit var binding: MarketItemBinding
    @Inject
    lateinit var sharedPrefs: SharedPrefs
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        inflater.inflate(R.layout.fragment_first_page, container, false).apply {
            binding = MarketItemBinding.bind(this)
            return this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLogger.sink.log("first open status ${sharedPrefs.sharedFirstOpen}")
        // The listeners below are still attached even when this branch navigates away.
        if (sharedPrefs.sharedFirstOpen ){
            NavHelper.findNavController(this).navigate(R.id.action_firstPageFragment_to_walletFragment, null)
        }
        // The button follows the checkbox state. Its state before the first toggle comes from the
        // layout.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            binding.btnStartIxmeRex.isEnabled = isChecked
        }
        binding.btnStartIxmeRex.setOnClickListener {
            // Runs before navigation, so the preference change is made before the PIN screen
            // opens.
            sharedPrefs.setNewWallet()
            NavHelper.findNavController(this).navigate(R.id.action_firstPageFragment_to_pinFragment, null)
        }
        binding.tvTermsOf.setOnClickListener {
            // Uses the child fragment manager, so the sheet is tied to this fragment's lifecycle.
            ComingSoonBottomSheet().show(childFragmentManager, null)
        }
    }
}
