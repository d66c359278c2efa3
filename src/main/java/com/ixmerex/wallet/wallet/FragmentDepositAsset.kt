/*
 * Lets the user pick a token and then opens the deposit-address screen for the selected wallet's
 * address and that token. All state arrives from the activity-scoped WalletViewModel. sendEnabled
 * drives the title, selectedWallet installs the submit handler, and selectedToken updates the
 * token button, the amount hint and selectedToken. The token picker is reached by navigation with
 * NetworkSelectCallback, which only relabels the button.
 */
package com.ixmerex.wallet.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.ixmerex.domain.model.Token
import com.ixmerex.domain.model.Wallet
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.DepositBinding
import com.walletconnect.SheetResultCallback
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R

@AndroidEntryPoint
class FragmentDepositAsset : Hilt_FragmentDepositAsset() {

    lateinit var binding: DepositBinding
    val viewModel by viewModels<WalletViewModel>({ requireActivity() })
    lateinit var wallet: Wallet
    @JvmField
    var isEth2 = false
    @JvmField
    var selectedToken: Token? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_deposit_asset, container, false)
        binding = DepositBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is changed only when the value is false and is never set back by this
        // observer.
        viewModel.sendEnabled.observe(viewLifecycleOwner, Observer {
            isEth2 = it
            if (!isEth2)binding.tvSendTitle.text = "Withdraw Eth2"
        })

        viewModel.selectedWallet.observe(viewLifecycleOwner, Observer {
            this.wallet = it
            // Each wallet emission replaces the click listener. Until the first emission, submit
            // has no handler at all.
            binding.btnSubmit.setOnClickListener {
                    // Submit does nothing until the view model has delivered a token into
                    // selectedToken.
                    if (selectedToken != null) {
                        // The wallet address and token are packed into one bundle through
                        // DepositData for the destination screen.
                        findNavController().navigate(R.id.action_fragmentWalletDeposit_to_depositAddressFragment, DepositAddressFragment.DepositData(wallet.walletAddress, selectedToken!!).toBundle())
                    }
            }
        })
        binding.btnToken.setOnClickListener {
            findNavController().navigate(R.id.action_fragmentWalletDeposit_to_networkSelectFragment, ConnectNetworkFragment.SelectNetworkArgument( NetworkSelectCallback(this), onlyTokenCoin = true, scOperation = false, isComing = false).toBundle())
            }
        // Sets selectedToken, which is the only place in this fragment where that field is
        // assigned.
        viewModel.selectedToken.observe(viewLifecycleOwner, Observer {
             binding.btnToken.text = it.symbol
             binding.inputLayout.hint = "Amount " + it.symbol
             selectedToken = it
        })

    }

    /** Observer over a plain function: the deposit result's handler. */
    class FunctionObserver(private val handler: (Any?) -> Any?) : androidx.lifecycle.Observer<Any?> {
        override fun onChanged(value: Any?) {
            handler(value)
        }
    }

    internal class NetworkSelectCallback(
        private val fragment: FragmentDepositAsset,
    ) : SheetResultCallback {
        override fun <T> onResult(t: T) {
            // A result that is not a Token throws ClassCastException. Only the button label
            // changes here.
            val selectedCoin = t as Token
            fragment.binding.btnToken.text = selectedCoin.symbol
        }
    }

}
