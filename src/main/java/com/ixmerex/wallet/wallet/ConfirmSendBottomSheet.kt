/*
 * Shows a sheet that confirms a pending send. It reads the chosen wallet, token and selected
 * transaction from the activity-scoped WalletViewModel. It then writes the recipient, amount, fee
 * and total in a layout picked by the transaction type: TRX, BTC, or any other gas-priced chain.
 * For TRX without a known fee, it asks the view model for resource figures and renders them
 * through WithEnergyObserver. Except for BTC, confirm starts a send flow whose Loading, Success
 * and Error states all go through handleSendState, which locks the buttons while busy and either
 * navigates on success or unlocks and shows a toast on error.
 */
package com.ixmerex.wallet.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixmerex.domain.model.Token
import com.ixmerex.domain.model.Transaction
import com.ixmerex.domain.model.Wallet
import com.ixmerex.wallet.App
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.AppLogger
import com.walletconnect.ConfirmSendBottomSheetBinding
import com.walletconnect.Result as Resource
import io.ixmerex.R
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt

/**
 * binding, token and wallet are lateinit and are only filled by onCreateView and onViewCreated, so
 * any use before those runs throws.
 */
class ConfirmSendBottomSheet : BottomSheetDialogFragment() {

    lateinit var binding: ConfirmSendBottomSheetBinding
    /**
     * Scoped to the activity, so the wallet-token pair and selected transaction read here are the
     * ones set by other screens sharing this view model.
     */
    val viewModel: WalletViewModel by activityViewModels()
    lateinit var token: Token
    lateinit var wallet: Wallet
    @JvmField
    var transaction: Transaction? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            ConfirmSendBottomSheetBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both halves of the pair are forced with !!, so the sheet throws if it opens before a
        // wallet and a token have been chosen.
        val pair = viewModel.getWalletTokenPair()
        wallet = pair?.first!!
        token = pair.second!!
        AppLogger.log("selected token iss $token")
        // Native coins have no contract address and are labelled by their network; contract tokens
        // use their own symbol.
        val tokenSymbol = if (token.contractAddress == null) {
            token.netwok
        } else {
            token.symbol
        }

        // Runs again for every new selected transaction, overwriting the texts, and stops with the
        // view's lifecycle.
        viewModel.selectedTransaction.observe(viewLifecycleOwner) {
            AppLogger.log("selected token is $it")
            transaction = it
            binding.tvAddress.text = it.to
            binding.tvAmount.text = it.value + " " + tokenSymbol
            if (it.type == "TRX") {
                binding.tvTotal.text = it.value + " " + tokenSymbol
                val isContract = token.contractAddress != null
                var fee: String? = it.gasPrice
                // Only native TRX can take its fee straight from gasPrice. A native send without
                // gasPrice hides the fee row, and contract tokens always fall through to the
                // resource lookup.
                if (!isContract) {
                    if (fee != null) {
                        binding.tvFee.text = "$fee TRX"
                        binding.tvTotal.append(" + $fee TRX")
                        // Native TRX with a known gas price needs no resource lookup
                        return@observe
                    } else {
                        binding.groupFee.isVisible = false
                    }
                }
                // The lookup's Loading state locks both buttons until its Success or Error frees
                // them again.
                binding.groupTrxResources.isVisible = true
                viewModel.getTrxResources(wallet.mnemonic!!, it, token)
                    .asLiveData()
                    .observe(viewLifecycleOwner, FunctionObserver(WithEnergyObserver(isContract)))

            } else if (it.type == "BTC") {
                // Overwrites the amount set above, showing satoshi units instead of the token
                // symbol.
                binding.tvAmount.text = it.value + " Satoshi"
                binding.tvFee.text = it.fee + " Satoshi"
                binding.tvTotal.text = String.format("%s %s + %s %s", it.value, " Satoshi ", it.fee, " Satoshi ")
            } else {
                // Optimism fees are used as given. Other chains hold gas limit times gas price in
                // gwei, so dividing by 10^9 gives the coin: 21000 x 20 = 420000 is shown as 0.00042.
                var fee = if (it.type == "ETH (OPTIMISM)") {
                    it.fee!!
                } else {
                    org.web3j.utils.Convert.fromWei(it.fee, org.web3j.utils.Convert.Unit.GWEI)
                        .toPlainString()
                }
                try {
                    val format = DecimalFormat(
                        "0." + "#".repeat(10),
                        DecimalFormatSymbols(Locale.US)
                    )
                    format.roundingMode = RoundingMode.FLOOR
                    fee = format.format(fee.toDouble())
                } catch (_: Exception) {
                }
                // The fee is paid in the native coin, so it is labelled with netwok even when the
                // amount carries a contract token's symbol.
                binding.tvFee.text = fee + " " + token.netwok
                binding.tvTotal.text = String.format(
                    "%s %s + %s %s", it.value, tokenSymbol, fee, token.netwok
                )
            }
        }
        // Cancel only moves the sheet to the hidden state; no send flow is started or stopped
        // here.
        binding.btnCancelSend.setOnClickListener {
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        binding.btnConfirmSend.setOnClickListener {
            // BTC is sent from its unspent outputs: FragmentClickListener's confirm case builds, signs and pushes it
            if (token.netwok == "BTC") return@setOnClickListener com.walletconnect.FragmentClickListener(this, 3).onClick(it)
            AppLogger.log("btn clicked")
            // Each tap adds a new observer on a fresh send flow; the button is off until an error
            // turns it back on, so a second tap can't start a second send.
            binding.btnConfirmSend.isEnabled = false
            // Throws if no transaction has arrived from the observer yet, or if the wallet has no
            // mnemonic.
            viewModel.sendTransaction(transaction!!, wallet.mnemonic!!, token).asLiveData()
                .observe(viewLifecycleOwner, FunctionObserver(SendStateObserver(this)))
        }
    }

    /**
     * Forwards every state of the send flow started by confirm to handleSendState, holding the
     * fragment so the shared handler can reach its views and data.
     */
    class SendStateObserver(val fragment: ConfirmSendBottomSheet) : (Resource<*>) -> Unit {
        override fun invoke(ms: Resource<*>) {
            AppLogger.log("btn clicked observ")
            handleSendState(fragment, ms)
        }
    }

    class SendStateListener(val fragment: ConfirmSendBottomSheet) : (Resource<*>) -> Unit {
        override fun invoke(data: Resource<*>) {
            handleSendState(fragment, data)
        }
    }

    /**
     * Inner so it can use the sheet's binding, token and transaction; isContract decides whether a
     * Success also rewrites the fee and the total.
     */
    inner class WithEnergyObserver(
        private val isContract: Boolean
    ) : (Resource<Pair<Long?, Long?>>) -> Unit {
        override fun invoke(data: Resource<Pair<Long?, Long?>>) {
            when (data) {
                is Resource.Loading -> {
                    binding.btnCancelSend.isEnabled = false
                    binding.btnConfirmSend.isEnabled = false
                    binding.progressSend.isVisible = true
                    binding.tvProgressSend.isVisible = true
                }

                is Resource.Success -> {
                    // The estimate is in: the buttons and the progress return as an error leaves them.
                    binding.btnCancelSend.isEnabled = true
                    binding.btnConfirmSend.isEnabled = true
                    binding.progressSend.isVisible = false
                    binding.tvProgressSend.isVisible = false
                    // first is read as the fee in TRX and second as the bandwidth figure, both
                    // rounded. With second = 1234 and first = 13.6, the sheet shows 1234/5000, a
                    // bar at 1234 and a fee of 14 TRX.
                    binding.tvTrxResources.text =
                        "${(data.data?.second?.toDouble()?.roundToInt()) ?: 0}/5000"
                    binding.progressBandwidth.progress =
                        (data.data?.second?.toDouble()?.roundToInt()) ?: 0
                    val feeTrx =
                        ((data.data?.first?.toDouble()) ?: 0.0).roundToInt()

                    // Native TRX only gets the resource figures here; its fee row stays as the TRX
                    // branch left it.
                    if (isContract) {
                        // A null figure counts as 0 and falls in the first range. 5000 matches the
                        // first range, and both ranges write the same fee and total, so only a
                        // negative figure reaches the branch that hides the fee.
                        when (data.data?.second?.toDouble()?.roundToInt() ?: 0) {
                            in 0..5000 -> {
                                binding.groupFee.isVisible = true
                                binding.tvFee.text = "$feeTrx TRX"
                                binding.tvTotal.text = HtmlCompat.fromHtml(
                                    "Total: <h>${transaction?.value} ${token.netwok}</h> + <h>$feeTrx TRX</h>",
                                    HtmlCompat.FROM_HTML_MODE_LEGACY
                                )
                            }

                            in 5000..Int.MAX_VALUE -> {
                                binding.groupFee.isVisible = true
                                binding.tvFee.text = "$feeTrx TRX"
                                binding.tvTotal.text = HtmlCompat.fromHtml(
                                    "Total: <h>${transaction?.value} ${token.netwok}</h> + <h>${feeTrx} TRX</h>",
                                    HtmlCompat.FROM_HTML_MODE_LEGACY
                                )
                            }

                            else -> {
                                binding.groupFee.isVisible = false
                                binding.tvTotal.text = HtmlCompat.fromHtml(
                                    "Total: <h>${transaction?.value} ${token.netwok}</h>",
                                    HtmlCompat.FROM_HTML_MODE_LEGACY
                                )
                            }
                        }
                    }
                }

                is Resource.Error -> {
                    // Unlocks the sheet so the user can retry or cancel, then shows the failure
                    // message.
                    binding.btnCancelSend.isEnabled = true
                    binding.btnConfirmSend.isEnabled = true
                    binding.progressSend.isVisible = false
                    binding.tvProgressSend.isVisible = false
                    Toast.makeText(
                        requireContext(),
                        data.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }


    /** A LiveData observer handing each send state to [callback]. */
    class SendObserver(private val callback: (Resource<*>) -> Unit) : Observer<Resource<*>> {
        override fun onChanged(value: Resource<*>) = callback(value)
    }

    /** States of a TRX send, shown like any other send. */
    class TronSendCallback(val fragment: ConfirmSendBottomSheet) : (Resource<*>) -> Unit {
        override fun invoke(state: Resource<*>) = handleSendState(fragment, state)
    }

    /** States of a contract-token send, shown like any other send. */
    class TokenSendCallback(val fragment: ConfirmSendBottomSheet) : (Resource<*>) -> Unit {
        override fun invoke(state: Resource<*>) = handleSendState(fragment, state)
    }

    companion object {
        const val ZERO_VALUE = 0

        /**
         * Private to the companion, yet callable from the nested callback classes because Kotlin
         * private members are visible throughout the enclosing class.
         */
        private fun handleSendState(fragment: ConfirmSendBottomSheet, data: Resource<*>) {
            when (data) {
                is Resource.Loading -> {
                    // Both buttons are locked so the sheet can be neither cancelled nor sent again
                    // while this send runs.
                    fragment.binding.btnCancelSend.isEnabled = false
                    fragment.binding.btnConfirmSend.isEnabled = false
                    fragment.binding.progressSend.isVisible = true
                    fragment.binding.tvProgressSend.isVisible = true
                    AppLogger.log("send transaction loading")
                }

                is Resource.Success -> {
                    AppLogger.log("send transaction Success ${data.data}")
                    // The buttons stay locked on success because the sheet navigates away.
                    fragment.binding.progressSend.isVisible = false
                    fragment.binding.tvProgressSend.isVisible = false
                    // The Success payload must be the transaction hash as a String, or the cast
                    // throws; the hash is stored on the transaction before it is saved.
                    fragment.transaction?.txh = data.data as String
                    fragment.viewModel.saveTransaction(fragment.transaction!!)
                    // Saved and then selected before navigating, so the activity-scoped view model
                    // already holds the hashed transaction when the success sheet opens.
                    fragment.viewModel.selectTransaction(fragment.transaction!!)
                    fragment.findNavController()
                        .navigate(R.id.action_confirmSendBottomSheet_to_successSendBottomSheet)
                }

                is Resource.Error -> {
                    AppLogger.log("send transaction Success ${data.message}")
                    // Unlocks both buttons so the same transaction can be confirmed again.
                    fragment.binding.btnCancelSend.isEnabled = true
                    fragment.binding.btnConfirmSend.isEnabled = true
                    fragment.binding.progressSend.isVisible = false
                    fragment.binding.tvProgressSend.isVisible = false
                    Toast.makeText(
                        fragment.requireContext(),
                        data.message,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    // Reports the failed send with the token symbol (or an empty string when it
                    // has none), its network and the error message.
                    App().getAnalytics().trackSend(fragment.token.symbol ?: "", fragment.token.netwok, data.message)
                }
            }
        }
    }
}
