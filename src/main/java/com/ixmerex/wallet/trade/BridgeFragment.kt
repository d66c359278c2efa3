/*
 * Shows a bridge screen that moves a token between an L1 and an L2 network for a selected wallet,
 * reading its state from an activity-scoped WalletViewModel. onCreateView inflates the layout and
 * builds the binding, and onViewCreated then wires that binding to click listeners and to three
 * view-model streams: wallet changes, token changes and the deposit direction flag. Wallet and
 * token updates both detach the balance subscriptions held in balanceSources before subscribing
 * again, so only the latest selection's balances reach BridgeBalanceObserver. The direction flag
 * only relabels the two network fields and swaps the stored balance labels between them.
 */
package com.ixmerex.wallet.trade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.ixmerex.domain.model.Token
import com.ixmerex.domain.model.Wallet
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.AppLogger
import com.walletconnect.BridgeBalanceObserver
import com.walletconnect.ClickDispatcher
import com.walletconnect.CurrencyUtils
import com.walletconnect.FragmentBridgeBinding
import com.walletconnect.FragmentClickListener6
import com.walletconnect.FragmentClickListener7
import com.walletconnect.TradeActionListener
import com.walletconnect.ad5
import com.walletconnect.bridgeStartCoroutine
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import org.web3j.crypto.Credentials

@AndroidEntryPoint
class BridgeFragment : Hilt_BridgeFragment() {

    var isEnabled = false
    /** The bridge direction last shown: true deposits from L1 to L2 (the token sheet picks its network by it). */
    @JvmField
    var isDeposit = true
    lateinit var binding: FragmentBridgeBinding
    var selectedToken: Token? = null
    var selectedWallet: Wallet? = null
    /**
     * Scoped to the host activity, so every fragment of that activity that uses it sees the same
     * wallet, token and direction streams.
     */
    val viewModel by activityViewModels<WalletViewModel>()
    var bottomLabel: String? = null
    var topLabel: String? = null
    /**
     * Every balance LiveData this fragment observes is recorded here so clearBalanceObservers can
     * detach it; anything observed without being added stays subscribed until the view is
     * destroyed.
     */
    private val balanceSources = mutableListOf<LiveData<*>>()

    /**
     * Removes only the observers owned by viewLifecycleOwner, so it must run while the view
     * exists; afterwards the list is empty and the next selection starts with no balance
     * subscriptions.
     */
    private fun clearBalanceObservers() {
        balanceSources.forEach { it.removeObservers(viewLifecycleOwner) }
        balanceSources.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_bridge, container, false)

        // Every view of the layout is required; the first missing one is reported by its resource name
        fun findRequired(id: Int): View {
            val found: View? = CurrencyUtils.findChildViewById(id, view)
            return found ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(id))
            )
        }

        // Each cast throws ClassCastException if the layout declares that id with another view
        // type; the lookups whose results are not kept still throw when a view is absent or
        // mistyped.
        val btnToken = findRequired(R.id.btn_token) as MaterialButton
        val btnTransfer = findRequired(R.id.btn_transfer) as MaterialButton
        findRequired(R.id.const_bottom) as ConstraintLayout
        findRequired(R.id.const_top) as ConstraintLayout
        val edtAmount = findRequired(R.id.edtAmount) as TextInputEditText
        val fabChangeNetwork = findRequired(R.id.fab_change_network) as FloatingActionButton
        findRequired(R.id.img_trade_from) as AppCompatImageView
        findRequired(R.id.img_trade_to) as AppCompatImageView
        findRequired(R.id.input_from) as TextInputLayout
        findRequired(R.id.tv_bridge) as MaterialTextView
        val tvSelectWallet = findRequired(R.id.tv_select_wallet) as MaterialTextView
        findRequired(R.id.tv_trade_available_to) as MaterialTextView
        findRequired(R.id.tv_trade_from) as MaterialTextView
        findRequired(R.id.tv_trade_from_balance) as MaterialTextView
        val tvTradeFromBalanceData = findRequired(R.id.tv_trade_from_balance_data) as MaterialTextView
        val tvTradeNetworkFrom = findRequired(R.id.tv_trade_network_from) as MaterialTextView
        val tvTradeNetworkTo = findRequired(R.id.tv_trade_network_to) as MaterialTextView
        findRequired(R.id.tv_trade_to) as MaterialTextView
        val tvTradeToBalanceData = findRequired(R.id.tv_trade_to_balance_data) as MaterialTextView

        // The root cast requires the layout's top element to be a ConstraintLayout.
        val binding = FragmentBridgeBinding(
            view as ConstraintLayout,
            btnToken,
            btnTransfer,
            edtAmount,
            fabChangeNetwork,
            tvSelectWallet,
            tvTradeFromBalanceData,
            tvTradeNetworkFrom,
            tvTradeNetworkTo,
            tvTradeToBalanceData
        )

        this.binding = binding

        return binding.root
    }


    var isFirstLoad = true
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The block runs once the fragment reaches STARTED and is suspended while it is stopped;
        // it follows the fragment's lifecycle, not the view's.
        lifecycleScope.launchWhenStarted { bridgeStartCoroutine(this@BridgeFragment) }

        binding.e.setOnClickListener(FragmentClickListener6(this, 3))
        binding.d.setOnClickListener(TradeActionListener(this, 3))
        binding.a.setOnClickListener(ClickDispatcher(this, 2))
        binding.b.setOnClickListener(TradeActionListener(this, 4))
        binding.e.setOnClickListener(FragmentClickListener7(this, 4))

        // A token update that arrives before any wallet is selected is only logged and dropped, so
        // a wallet must be set before a token choice takes effect.
        viewModel.tokenUpdate.observe(viewLifecycleOwner, Observer {
            val token = it as Token
            AppLogger.log("token $token")
            AppLogger.log("selectedWallet $selectedWallet")
            selectedWallet?.let { wallet ->
                //update ui
                selectedToken = token
                clearBalanceObservers()
                // For any symbol other than ETH and ETH2, the same token's balance is requested
                // under both the "ETH" and "ETH2" keys, with true passed to the first observer and
                // false to the second, as observeL1Balance and observeL2Balance do.
                if (token.symbol != "ETH" && token.symbol != "ETH2") {
                    //update balance
                    viewModel.getTokenBalance(token, wallet, "ETH").also { balanceSources.add(it) }.observe(
                        viewLifecycleOwner,
                        Observer(BridgeBalanceObserver(this, true, token))
                    )
                    viewModel.getTokenBalance(token, wallet, "ETH2").also { balanceSources.add(it) }.observe(
                        viewLifecycleOwner,
                        Observer(BridgeBalanceObserver(this, false, token))
                    )
                } else {
                    // Choosing ETH or ETH2 resets the selection to the native token, so
                    // selectedToken stays null and both sides show native balances.
                    selectedToken = null
                    binding.a.text = "ETH"
                    //handle native token
                    observeL1Balance(wallet)
                    observeL2Balance(wallet)
                }
            }
        })

        viewModel.walletUpdate.observe(viewLifecycleOwner, Observer {
            // A null wallet is ignored, which keeps the previous wallet, labels and subscriptions
            // in place.
            val wallet = it as Wallet?
            AppLogger.log("getTradeWallet $wallet")
            if (wallet != null) {
                //handle UI
                selectedWallet = wallet
                // The cast throws if the wallet holds credentials of another type.
                val credentials = wallet.credentials as Credentials
                val address = credentials.address
                binding.e.text = address
                // Switching wallets always falls back to the native token, so a previously chosen
                // token has to be picked again.
                selectedToken = null
                clearBalanceObservers()
                binding.a.text = "ETH"
                //handle native token
                observeL1Balance(wallet)
                observeL2Balance(wallet)
            }
        })

        viewModel.refreshFlag.observe(viewLifecycleOwner, Observer {
            // isDeposit is set before the labels change, so any later reader sees the new
            // direction.
            isDeposit = it as Boolean
            AppLogger.log("getTradeState isDeposit $isDeposit")


            if (isDeposit) {
                binding.g.text = getString(R.string.ethereum_l1)
                binding.h.text = getString(R.string.zksync_l2)

                // Labels move only once topLabel holds text; with isDeposit true, topLabel fills f
                // and bottomLabel fills i, and with false the two swap places, so each balance
                // stays beside its network.
                if (!topLabel.isNullOrEmpty()) {
                    binding.f.text = topLabel
                    binding.i.text = bottomLabel
                }
            } else {
                binding.g.text = getString(R.string.zksync_l2)
                binding.h.text = getString(R.string.ethereum_l1)

                if (!topLabel.isNullOrEmpty()) {
                    binding.i.text = topLabel
                    binding.f.text = bottomLabel
                }
            }

        })
    }


    companion object {
        const val INITIAL_STATE = 0

        /**
         * Each call adds another observer bound to viewLifecycleOwner. Callers clear the previous
         * balance observers first, so repeated wallet or token updates do not stack them.
         */
        fun BridgeFragment.observeL2Balance(wallet: Wallet) {
            (viewModel.repo.a as ad5).s(wallet)
                .asLiveData()
                .also { balanceSources.add(it) }
                .observe(viewLifecycleOwner, Observer(BridgeBalanceObserver(this, false)))
        }

        /**
         * Works like observeL2Balance but for the L1 side, passing true to BridgeBalanceObserver;
         * asLiveData collects the underlying flow only while an observer is active.
         */
        fun BridgeFragment.observeL1Balance(wallet: Wallet) {
            (viewModel.repo.a as ad5).a(wallet)
                .asLiveData()
                .also { balanceSources.add(it) }
                .observe(viewLifecycleOwner, Observer(BridgeBalanceObserver(this, true)))
        }
    }
}
