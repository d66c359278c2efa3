/*
 * Shows a bottom sheet that confirms a deposit or withdrawal and starts it on request. Launch
 * arguments supply the amount, while observers on the activity-scoped WalletViewModel fill in the
 * token, the direction and the wallet, and store them in fields. submit later reads those fields,
 * picks the repository call for the direction, and feeds the progress stream into
 * DepositStateObserver.
 */
package com.ixmerex.wallet.trade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixmerex.domain.model.Token
import com.ixmerex.domain.model.Wallet
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.AppLogger
import com.walletconnect.ClickDispatcher
import com.walletconnect.DepositStateObserver
import com.walletconnect.Resource
import com.walletconnect.Result
import com.walletconnect.TradeActionListener
import com.walletconnect.ValidateTradeCheckListener
import com.walletconnect.WalletRepositoryImpl
import com.walletconnect.WithdrawFlow
import com.walletconnect.ad5
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import io.ixmerex.R
import io.ixmerex.databinding.FragmentValidateBridgeBinding
import org.web3j.crypto.Credentials

class ValidateTradeFragment: BottomSheetDialogFragment() {
    /**
     * Set in onCreateView, so it must not be touched before the view exists.
     */
    lateinit var binding: FragmentValidateBridgeBinding
    /**
     * Filled only by the walletUpdate observer; submit does nothing while this is still null.
     */
    private var wallet:Wallet? = null
    private val viewModel:WalletViewModel by activityViewModels()
    /**
     * Set from sendEnabled: true selects the deposit path in submit, false selects the withdrawal
     * path.
     */
    private var isDeposit = false
    private var token:Token? = null
    private var amount:String? = null
    private var network:String? = null

    companion object { const val DEFAULT_ID = 0 }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentValidateBridgeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.chkAmount.setOnCheckedChangeListener(ValidateTradeCheckListener(binding,this))

        arguments?.apply {
            amount = getString("amount")
            AppLogger.log("arguments amount $amount")
            AppLogger.log("arguments network $network")
            binding.tvAmount.apply {
                // Shows "ETH" until tokenUpdate delivers a token, for example "0.5 ETH" for amount
                // "0.5".
                text = """${amount} ${"ETH"}"""
            }
        }
        viewModel.apply {
            this.tokenUpdate.observe(viewLifecycleOwner) {
                AppLogger.log("Token: $it")
                AppLogger.log("Token: ${it.symbol}")
                token = it
                binding.tvAmount.apply {
                    // A token with symbol "TKN" turns "0.5 ETH" into "0.5 TKN"; a null token keeps
                    // the "ETH" label.
                    text = """${amount} ${token?.symbol ?: "ETH"}"""
                }
            }

            this.sendEnabled.observe(viewLifecycleOwner) {
                AppLogger.log("isDeposit: $it")
                isDeposit = it
                // Deposits go over the ETH network, withdrawals over ETH2
                if (isDeposit) {
                    binding.tvTransactionType.apply {
                        text = getString(R.string.deposit)
                    }
                    network = "ETH"
                } else {
                    binding.tvTransactionType.apply {
                        text = getString(R.string.withdraw)
                    }
                    network = "ETH2"
                }
            }

            this.walletUpdate.observe(viewLifecycleOwner) {
                AppLogger.log("Wallet: $it")
                wallet = it
                binding.tvWalletAddress.apply {
                    // Assumes the emitted wallet is non-null and that its credentials are web3j
                    // Credentials; otherwise this throws.
                    text = (wallet!!.credentials as Credentials).address
                }
                binding.tvWalletName.apply {
                    text = wallet!!.walletName
                }
            }
        }
        AppLogger.log("token symbol: ${token?.symbol}")

        binding.btnSubmit.setOnClickListener(TradeActionListener(this, 6))
        binding.imgClose.setOnClickListener(ClickDispatcher(this, 5))
    }

    /**
     * Sends the amount of the sheet: a deposit from Ethereum to zkSync, or a withdrawal from zkSync
     * back to Ethereum; DepositStateObserver shows the progress and the outcome.
     */
    fun submit() {
        val wallet = wallet ?: return
        val amount = amount ?: return
        // Throws ClassCastException if the object behind repo.a is not an ad5.
        val repository = viewModel.repo.a as ad5
        val state: Flow<Resource<Any?>> = if (isDeposit) {
            // Maps each Result onto the matching Resource, so both branches produce the same
            // Flow<Resource<Any?>> type.
            repository.deposit(wallet, amount, token?.contractAddress).map { result ->
                when (result) {
                    is Result.Loading -> Resource.Loading
                    is Result.Success -> Resource.Success(result.data)
                    is Result.Error -> Resource.Error(result.message)
                }
            }
        } else {
            // The same repository must also be a WalletRepositoryImpl, or this cast fails.
            WithdrawFlow(repository as WalletRepositoryImpl, wallet, amount, token?.contractAddress).invoke()
        }
        val observer = DepositStateObserver(this)
        // Collection starts when the view lifecycle is active and stops when the view is
        // destroyed; each submit call adds another collection and observer.
        state.asLiveData().observe(viewLifecycleOwner) { observer.invoke(it) }
    }
}
