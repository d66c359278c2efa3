package com.ixmerex.wallet.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.FragmentClickListener
import com.walletconnect.SelectWalletNameBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sheet asking for the new wallet's name. Continue stores the name as the wallet title and opens
 * the PIN screen over the activity (FragmentClickListener, tag 6).
 */
@AndroidEntryPoint
class SelectWalletNameFragment : Hilt_SelectWalletNameFragment() {
    lateinit var binding: SelectWalletNameBinding

    /** Activity-scoped, so the title is read by the screens that create the wallet. */
    val walletViewModel: WalletViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, because the framework attaches the returned root view itself.
        binding = SelectWalletNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tag 6 tells the shared listener to run the continue action: store the title and open the
        // PIN screen. It is set here because binding exists only after onCreateView.
        binding.btnContinue.setOnClickListener(FragmentClickListener(this, 6))
    }
}
