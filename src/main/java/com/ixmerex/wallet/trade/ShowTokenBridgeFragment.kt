/*
 * Waits for wallet updates from the activity-scoped WalletViewModel and requests a fee estimate
 * for each one. The hash value is read once when the view is created. Each update's credentials
 * are cast to web3j Credentials and the address is logged. If the hash was present, getFeeEstimate
 * is called with it, and the result is observed through ShowTokenBridgeCallback with the hash.
 */
package com.ixmerex.wallet.trade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.AppLogger
import com.walletconnect.ShowTokenBinding
import com.walletconnect.ShowTokenBridgeCallback
import com.walletconnect.TokenListAdapter2
import dagger.hilt.android.AndroidEntryPoint
import org.web3j.crypto.Credentials

@AndroidEntryPoint
class ShowTokenBridgeFragment : Hilt_ShowTokenBridgeFragment() {
    val walletViewModel by activityViewModels<WalletViewModel>()

    lateinit var binding: ShowTokenBinding

    private var walletStore: TokenListAdapter2 ?= null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShowTokenBinding.inflate(inflater, container, false)
        return binding.root
    }
    companion object {

        const val DEFAULT_POSITION = 0


    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLogger.debug("Bridge Trade Wallet ${walletViewModel.hashValue.value}")
        // Read only once, so the observer below uses this value even if hashValue changes later.
        val hashValue = walletViewModel.hashValue.value
        // The cast on the next line throws ClassCastException if the update's credentials is not a
        // web3j Credentials.
        walletViewModel.getWalletUpdate().observe(viewLifecycleOwner) { it ->
            val credentials = it.credentials as Credentials
            AppLogger.debug("selected Trade Wallet ${credentials.address}")
            hashValue?.let { hash ->
                val feesData = walletViewModel.getFeeEstimate(hash, it, false)
                feesData.observe(viewLifecycleOwner, ShowTokenBridgeCallback(this, hash))
            }
        }

    }
}
