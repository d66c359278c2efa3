/*
 * Shows the wallet list for picking a main wallet. The view comes from SelectWalletBinding, and a
 * WalletAdapter fills its recycler. Each successful emission of the activity-scoped walletsLive
 * replaces the adapter's wallets and preselects the first one. Taps go to SelectedWalletObserver2,
 * which is given this fragment.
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
import com.walletconnect.Result
import com.walletconnect.SelectWalletBinding
import com.walletconnect.SelectedWalletObserver2
import com.walletconnect.WalletAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectMainWalletFragment: Hilt_SelectMainWalletFragment() {

    @Inject
    lateinit var sharedPrefs: SharedPrefs

    /**
     * Scoped to the host activity, so other fragments of that activity share the same wallets
     * data.
     */
    val viewModel: WalletViewModel by activityViewModels()

    lateinit var binding: SelectWalletBinding

    lateinit var adapter: WalletAdapter
    lateinit var wallets: List<Wallet>

    @JvmField
    var enabled: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelectWalletBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        wallets = mutableListOf<Wallet>()
        adapter = WalletAdapter()
        // The list shows the wallets, and a tapped one is handled by SelectedWalletObserver2.
        binding.recWallets.adapter = adapter
        adapter.itemClickListener = SelectedWalletObserver2(this)

        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        // A result that is not Result.Success, or one with null data, returns early and keeps the
        // previous list.
        viewModel.walletsLive.observe(viewLifecycleOwner, Observer { it ->
            adapter.wallets = (it as? Result.Success)?.data?.toMutableList() ?: return@Observer
            // An empty list leaves selectedAddress as it was.
            if (adapter.wallets.size > 0) {
                adapter.selectedAddress = adapter.wallets.first().walletAddress
            }
        })

    }

}
