/*
 * Shows one wallet that the host activity's shared view model has selected. For each selected
 * wallet, the fragment loads that wallet's transactions into one list and fills a second list with
 * one asset row per default token. Asset results then come in through assetState and update rows
 * in place, using each result's position. BTC results are always applied. Other results are
 * applied only when their credentials equal the current wallet's. The assets list and
 * assetsCredentials live on the fragment, so rows are rebuilt only when the list is empty or the
 * wallet has changed.
 */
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
import com.walletconnect.WalletDetailScanCallback
import com.walletconnect.TransactionListObserver
import com.walletconnect.FragmentWalletDetailBinding
import com.walletconnect.Result
import com.walletconnect.WalletDetailTransactionClick
import com.walletconnect.CryptoTokens
import com.walletconnect.WalletDetailAssetClick
import com.journeyapps.barcodescanner.ScanContract
import com.walletconnect.AssetAdapter as qg
import com.walletconnect.uq4
import com.walletconnect.TransactionAdapter
import dagger.hilt.android.AndroidEntryPoint
import org.web3j.crypto.Credentials

@AndroidEntryPoint
class WalletDetailFragment : Hilt_WalletDetailFragment() {
    var selectedAddress: String? = null
    lateinit var binding: FragmentWalletDetailBinding
    /**
     * Scoped to the host activity, so every fragment in that activity reads the same
     * selectedWallet and assetState.
     */
    val walletViewModel by activityViewModels<WalletViewModel>()
    lateinit var transactionAdapter: TransactionAdapter
    lateinit var credentials: Credentials
    lateinit var assetAdpter: qg

    /**
     * Each row's index equals its Asset.position, because the seeding loop assigns position from
     * the token index; the success handler relies on this to address rows.
     */
    val assets = arrayListOf<Asset>()
    /**
     * Holds the credentials the current rows were built for, compared with equals to detect a
     * wallet change.
     */
    private var assetsCredentials: Credentials? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = FragmentWalletDetailBinding.inflate(inflater, container, false).also {
        // binding must be set here, since onViewCreated and every observer read it.
        binding = it
    }.root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val coins = CryptoTokens.defaultTokens

        uq4.a.a("coins $coins")

        transactionAdapter = TransactionAdapter(requireContext())
        binding.e.adapter = transactionAdapter
        transactionAdapter.transactionCallback = WalletDetailTransactionClick(this@WalletDetailFragment)


        walletViewModel.selectedWallet.observe(viewLifecycleOwner, Observer { wallet ->
            credentials = wallet.credentials as Credentials
            uq4.a.a("getWallettt $wallet")
            // load balance
            credentials.run {
                // Uses the wallet's address and mnemonic, and hands the returned transaction data
                // to TransactionListObserver.
                walletViewModel.loadWallet(this.address, wallet.mnemonic)
                    .observe(viewLifecycleOwner, Observer(TransactionListObserver(this@WalletDetailFragment)))
            }

            // load token total tokens
            if (assets.size == 0 || assetsCredentials != credentials) {
                assets.clear()
                assetsCredentials = credentials
                // The results of this request arrive asynchronously through assetState, not as a
                // return value.
                walletViewModel.getWalletAssets(wallet)

                // With three default tokens, rows get positions 0, 1 and 2, matching their list
                // indexes.
                for ((index, pair) in coins.withIndex()) {
                    assets.add(
                        Asset(
                            position = index,
                            network = pair.second,
                            name = pair.first,
                            null,
                            credentials = credentials
                        )
                    )
                }
            }
            // A new adapter is created on every emission, but it shares the fragment's assets
            // list, so later in-place updates reach it.
            assetAdpter = qg().apply {
                assets = this@WalletDetailFragment.assets
                notifyDataSetChanged()
                listener = WalletDetailAssetClick(this@WalletDetailFragment)
            }
            binding.d.adapter = assetAdpter
        })

        walletViewModel.assetState.observe(viewLifecycleOwner, Observer { assetState ->
            when (assetState) {
                is Result.Loading -> {
                    uq4.a.a("getDetails Loading")
                    binding.b.visibility = View.VISIBLE
                }

                is Result.Error -> {
                    uq4.a.a("getDetails Error " + assetState.message)
                    binding.b.visibility = View.GONE
                }

                is Result.Success -> {
                    assetState.data.let { asset ->
                        binding.b.visibility = View.GONE
                        uq4.a.a("getDetails Success " + assetState.data)

                        // BTC results are applied regardless of the current wallet's credentials
                        if (asset.name == "BTC") {
                            // Throws IndexOutOfBoundsException if the result's position is not a
                            // current row index.
                            assets[asset.position].apply {
                                this.balance = asset.balance
                                this.address = asset.address
                            }
                            assetAdpter.notifyItemChanged(asset.position)
                        } else {
                            // Drops results for a wallet that is no longer current. If the user
                            // switches from wallet A to B, a late result carrying A's credentials
                            // leaves B's rows unchanged.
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
     * Registered as a property initializer, so it runs when the fragment is constructed, before it
     * starts, as the Activity Result API requires.
     */
    val scanLauncher = registerForActivityResult(ScanContract(), WalletDetailScanCallback(this))
}
