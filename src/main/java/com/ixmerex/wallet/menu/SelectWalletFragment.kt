/*
 * Shows the wallet list with the saved main wallet highlighted, and lets the user go back. After
 * logging the stored main wallet address, it registers two observers on the activity-scoped
 * walletsLive. One copies successful data into the adapter and marks the wallet at the saved main
 * index; the other is SelectWalletObserver. The back button forwards to the activity's back
 * dispatcher.
 */
package com.ixmerex.wallet.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.ixmerex.data.local.SharedPrefs
import com.ixmerex.domain.model.Wallet
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.AppLogger
import com.walletconnect.Result
import com.walletconnect.SelectWalletBinding
import com.walletconnect.SelectWalletObserver
import com.walletconnect.WalletAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectWalletFragment: Hilt_SelectWalletFragment() {

    private val viewModel: WalletViewModel by activityViewModels()

    lateinit var binding: SelectWalletBinding

    lateinit var adapter: WalletAdapter
    lateinit var wallets: List<Wallet>

    @Inject
    lateinit var sharedPrefs: SharedPrefs

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelectWalletBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppLogger.sink.log("main wallet is ${sharedPrefs.getMainWalletAddress()}")

        wallets = mutableListOf<Wallet>()
        adapter = WalletAdapter()
        // The list shows the wallets the observer below hands the adapter.
        binding.recWallets.adapter = adapter


        // Non-Success results, or null data, leave the adapter untouched.
        viewModel.walletsLive.observe(viewLifecycleOwner, Observer { it ->
            adapter.wallets = (it as? Result.Success)?.data?.toMutableList() ?: return@Observer
            // A null saved index falls back to DEFAULT_VALUE (0). getOrNull turns an out-of-range
            // index into null, so index 3 with two wallets gives a null selectedAddress instead of
            // an exception.
            adapter.selectedAddress = adapter.wallets.getOrNull(sharedPrefs.getMainWalletIndex() ?: DEFAULT_VALUE)?.walletAddress
        })
        // SelectWalletObserver rebinds the list and gives the adapter the tap's callback (WalletSelectCallback).
        viewModel.walletsLive.observe(viewLifecycleOwner, Observer(SelectWalletObserver(this)::invoke))

        // Goes through onBackPressedDispatcher so any registered back callbacks run before the
        // default back handling.
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
