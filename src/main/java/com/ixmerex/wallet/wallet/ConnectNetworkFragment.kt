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
import com.walletconnect.SheetResultCallback
import java.io.Serializable

/**
 * Network picker reached from the custom-token and deposit screens. The picked [Network] goes to
 * the caller's callback and the sheet closes. onlyTokenCoin leaves BTC out (it has no tokens).
 */
class ConnectNetworkFragment : BottomSheetDialogFragment() {

    /** The picker's arguments; the callback only lives as long as the process. */
    data class SelectNetworkArgument(
        val callback: SheetResultCallback,
        val onlyTokenCoin: Boolean = false,
        val scOperation: Boolean = false,
        val isComing: Boolean = false,
    ) : Serializable {
        fun toBundle(): Bundle = Bundle().apply { putSerializable(KEY, this@SelectNetworkArgument) }
    }

    private lateinit var binding: FragmentSelectNetworkBottomSheetBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSelectNetworkBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        val argument = arguments?.getSerializable(KEY) as SelectNetworkArgument?
        val adapter = NetworkAdapter(requireContext())
        binding.recNetworks.adapter = adapter
        adapter.items = CryptoTokens.chainNames
            .filter { argument?.onlyTokenCoin != true || it.second != "BTC" }
            .map { Network(it.second, it.first, false) }
        adapter.onClick = { network ->
            argument?.callback?.onResult(network)
            dismiss()
        }
    }

    companion object {
        const val KEY = "selectNetworkArgument"
    }
}
