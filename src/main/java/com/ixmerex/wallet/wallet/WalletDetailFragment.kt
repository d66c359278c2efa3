package com.ixmerex.wallet.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.ixmerex.domain.model.Asset
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.id3
import com.walletconnect.kd0
import com.walletconnect.mc5
import com.walletconnect.me1
import com.walletconnect.ms3
import com.walletconnect.nc5
import com.walletconnect.o90
import com.walletconnect.oc5
import com.walletconnect.ox3
import com.walletconnect.qg
import com.walletconnect.uq4
import com.walletconnect.wt4
import dagger.hilt.android.AndroidEntryPoint
import org.web3j.crypto.Credentials

@AndroidEntryPoint
class WalletDetailFragment : Fragment() {
    var selectedAddress: String? = null
    lateinit var binding: me1
    val walletViewModel by activityViewModels<WalletViewModel>()
    lateinit var transactionAdapter: wt4
    /**
     * Set on the first selectedWallet emission; an asset result arriving before that would throw
     * on the comparison below.
     */
    lateinit var credentials: Credentials
    lateinit var assetAdpter: qg

    val assets = arrayListOf<Asset>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = me1.inflate(inflater, container, false).also {
        binding = it
    }.root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val coins = o90.a

        uq4.a.a("coins $coins")

        transactionAdapter = wt4(requireContext())
        binding.e.adapter = transactionAdapter
        transactionAdapter.b = nc5(this@WalletDetailFragment)


        walletViewModel.selectedWallet.observe(viewLifecycleOwner, Observer { wallet ->
            credentials = wallet.credentials as Credentials
            uq4.a.a("getWallettt $wallet")
            // load balance
            credentials.run {
                walletViewModel.loadWallet(this.address, wallet.mnemonic)
                    .observe(viewLifecycleOwner, Observer(mc5(this@WalletDetailFragment)))
            }

            // load token total tokens
            if (assets.size == 0) {
                walletViewModel.getWalletAssets(wallet)

                // Each asset's position is its index in coins, and result handling below indexes
                // assets by that position, so coins must keep the same order and length.
                for ((index, pair) in coins.withIndex()) {
                    assets.add(
                        Asset(
                            position = index,
                            name = pair.c,
                            imageUrl = pair.d,
                            null,
                            credentials = credentials
                        )
                    )
                }
            }
            // A new adapter is created on every wallet emission and replaces the previous one on
            // the list.
            assetAdpter = qg().apply {
                a = assets
                notifyDataSetChanged()
                b = oc5(this@WalletDetailFragment)
            }
            binding.d.adapter = assetAdpter
        })

        walletViewModel.assetState.observe(viewLifecycleOwner, Observer { assetState ->
            when (assetState) {
                is ms3.b -> {
                    uq4.a.a("getDetails Loading")
                    binding.b.visibility = View.VISIBLE
                }

                is ms3.a -> {
                    uq4.a.a("getDetails Error " + assetState.a)
                    binding.b.visibility = View.GONE
                }

                is ms3.c -> {
                    assetState.a.let { asset ->
                        binding.b.visibility = View.GONE
                        uq4.a.a("getDetails Success " + assetState.a)

                        // BTC results are applied regardless of the current wallet's credentials
                        if (asset.name == "BTC") {
                            // Indexing assumes the result's position is within assets; a position
                            // outside the list throws.
                            assets[asset.position].apply {
                                this.balance = asset.balance
                                this.address = asset.address
                            }
                            assetAdpter.notifyItemChanged(asset.position)
                        } else {
                            // Non-BTC results are written only when their credentials equal the
                            // currently selected wallet's, so a late result for a previously
                            // selected wallet does not overwrite rows.
                            if (credentials == asset.credentials as Credentials) {
                                assets[asset.position].apply {
                                    this.balance = asset.balance
                                    this.address = asset.address
                                }
                                assetAdpter.notifyItemChanged(asset.position)
                            }
                        }
                    }
                }
            }
        })

        binding.f.setOnClickListener(id3(this, 13))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is started,
     * as the Activity Result API requires.
     */
    val scanLauncher = registerForActivityResult(ox3(), kd0(this))
}
