package com.ixmerex.wallet.trade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixmerex.domain.model.Token
import com.ixmerex.domain.model.Wallet
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.en2
import com.walletconnect.fn2
import com.walletconnect.u75
import com.walletconnect.uq4
import io.ixmerex.R
import io.ixmerex.databinding.FragmentValidateBridgeBinding
import org.web3j.crypto.Credentials

class ValidateTradeFragment: BottomSheetDialogFragment() {
    lateinit var binding: FragmentValidateBridgeBinding
    private var wallet:Wallet? = null
    /**
     * Shared with the host activity, so the token, wallet and send mode come from whatever screen
     * set them before this sheet opened.
     */
    private val viewModel:WalletViewModel by activityViewModels()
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
        // The root is not attached here because the fragment returns it and the system adds it to
        // the container.
        binding = FragmentValidateBridgeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.chkAmount.setOnCheckedChangeListener(u75(binding,this))

        arguments?.apply {
            amount = getString("amount")
            uq4.a.c("arguments amount $amount")
            // On first creation this logs null, because only the sendEnabled observer assigns
            // network.
            uq4.a.c("arguments network $network")
            binding.tvAmount.apply {
                // This shows ETH until tokenUpdate delivers a token, and a missing amount argument
                // shows as "null".
                text = """${amount} ${"ETH"}"""
            }
        }
        viewModel.apply {
            // Observers are bound to the view lifecycle, so they stop when the sheet's view is
            // destroyed.
            this.tokenUpdate.observe(viewLifecycleOwner) {
                uq4.a.c("Token: $it")
                uq4.a.c("Token: ${it.symbol}")
                token = it
                binding.tvAmount.apply {
                    text = """${amount} ${token?.symbol ?: "ETH"}"""
                }
            }

            this.sendEnabled.observe(viewLifecycleOwner) {
                uq4.a.c("isDeposit: $it")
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
                uq4.a.c("Wallet: $it")
                wallet = it
                binding.tvWalletAddress.apply {
                    // The cast throws if the wallet's credentials are not web3j Credentials.
                    text = (wallet!!.credentials as Credentials).address
                }
                binding.tvWalletName.apply {
                    text = wallet!!.walletName
                }
            }
        }
        // LiveData delivers values only once the view lifecycle is started, so on first creation
        // token is usually still null here.
        uq4.a.c("token symbol: ${token?.symbol}")

        binding.btnSubmit.setOnClickListener(en2(this, 6))
        binding.imgClose.setOnClickListener(fn2(this, 5))
    }


}
