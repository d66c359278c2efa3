package com.ixmerex.wallet.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixmerex.domain.model.Network
import com.walletconnect.CryptoTokens
import com.walletconnect.FragmentSelectNetworkBottomSheetBinding
import com.walletconnect.NetworkAdapter
import com.walletconnect.SelectionCallback

/**
 * The network and listener are passed through the constructor. The framework can't restore them,
 * so a sheet that the system recreates closes at once.
 */
class SelectNetworkBottomSheet(
    private val network: Network? = null,
    private val listener: SelectionCallback? = null
) : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentSelectNetworkBottomSheetBinding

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
        binding = FragmentSelectNetworkBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter needs a context, so it is built here, after the view exists.
        val adapter = NetworkAdapter(requireContext())
        binding.recNetworks.adapter = adapter
        // BTC is left out of the selectable networks
        adapter.items =
            CryptoTokens.chainNames.filter { it.first != "BTC" }.map {
                // Only the entry whose name matches the current network is marked enabled; with a
                // null network none is.
                Network(
                    it.second, it.first,
                    isSelected = network?.networkName == it.first
                )
            }
        // The sheet stays open after a pick; closing it is left to the listener.
        adapter.onClick = { item -> listener?.onSelect(item.networkName) }
    }
}
