/*
 * Bottom sheet for picking another wallet and handing it back to the caller's SelectionCallback.
 * It reads the activity-scoped WalletViewModel. Once tokenLive delivers a Success, the current
 * wallet is recorded and walletsLive starts being observed through OtherWalletsObserver. Tapping
 * an adapter item only remembers that wallet, and nothing is reported until Continue is pressed.
 * Continue passes the remembered wallet to the listener and closes the sheet, while Close
 * dismisses it without reporting anything.
 */
package com.ixmerex.wallet.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixmerex.domain.model.Wallet
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.AppLogger
import com.walletconnect.FragmentOtherWalletsBottomSheetBinding
import com.walletconnect.ItemClickListener
import com.walletconnect.OtherWalletsObserver
import com.walletconnect.Result as Resource
import com.walletconnect.SelectionCallback
import com.walletconnect.WalletAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectOtherWalletBottomSheet(private val listener: SelectionCallback? = null) :
    Hilt_SelectOtherWalletBottomSheet() {
    /**
     * Set from each successful tokenLive value and stays null until the first Success arrives.
     */
    var currentWallet: Wallet? = null
    lateinit var binding: FragmentOtherWalletsBottomSheetBinding
    val viewModel: WalletViewModel by activityViewModels()
    lateinit var activeWalletAdapter: WalletAdapter
    /**
     * The last wallet tapped in the adapter. While it is null, Continue closes the sheet without
     * calling the listener.
     */
    private var selectedWallet: Wallet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system, the sheet has lost what its caller handed it, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOtherWalletsBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val walletAdapter = WalletAdapter()
        activeWalletAdapter = walletAdapter
        // The adapter is enabled before any data or click listener is attached; the click listener
        // is set on this same instance further down.
        walletAdapter.apply { enabled = true }
        // Error and Loading values change nothing in this sheet; only Success updates
        // currentWallet.
        viewModel.tokenLive.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Error -> {}
                is Resource.Loading -> {}
                is Resource.Success -> {
                    AppLogger.log("selectedWalletLiveData success ${it.data}")
                    currentWallet = it.data
                    // observe runs on every Success, each time with a new OtherWalletsObserver.
                    // All of them are tied to the view lifecycle, so they are removed when the
                    // view is destroyed.
                    viewModel.walletsLive.observe(viewLifecycleOwner, OtherWalletsObserver(this))
                }
            }
        }
        activeWalletAdapter.apply {
            itemClickListener = object : ItemClickListener<Wallet> {
                override fun onItemSelected(
                    index: Int,
                    item: Wallet
                ) {
                    selectedWallet = item
                }

                override fun onSymbolChanged(symbol: String) {
                }
            }
        }
        binding.btnContinue.setOnClickListener {
            // The listener hears about a wallet only if one was tapped and a listener was passed
            // to the constructor.
            selectedWallet?.let { listener?.onSelectedWallet(it) }
            // dismissNow closes the sheet synchronously, after the listener has already been
            // called.
            this@SelectOtherWalletBottomSheet.dismissNow()
        }
        binding.btnClose.setOnClickListener { this@SelectOtherWalletBottomSheet.dismiss() }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
