package com.ixmerex.wallet.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import com.ixmerex.domain.model.Asset
import com.ixmerex.domain.model.BtcUtxo
import com.ixmerex.domain.model.OptimismFee
import com.ixmerex.domain.model.Token
import com.ixmerex.domain.model.Wallet
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.walletconnect.AppLogger
import com.walletconnect.BackClickListener
import com.walletconnect.FragmentClickListener2
import com.walletconnect.FragmentClickListener5
import com.walletconnect.FragmentSendAssetBinding
import com.walletconnect.Resource
import com.walletconnect.Result
import com.walletconnect.SendAssetStateObserver
import com.walletconnect.SendAssetTokenSelected
import com.walletconnect.SendAssetWalletObserver
import dagger.hilt.android.AndroidEntryPoint
import org.web3j.crypto.WalletUtils
import java.math.BigDecimal

/**
 * Send page of an asset (reached from the asset page): recipient, token of the asset's network,
 * amount and fee. The send button is FragmentClickListener(this, 4), set once the wallet is known
 * (SendAssetWalletObserver); token picks go through SendAssetTokenSelected and fee estimates
 * through SendAssetStateObserver.
 */
@AndroidEntryPoint
class FragmentSendAsset : Hilt_FragmentSendAsset() {

    lateinit var binding: FragmentSendAssetBinding
    val viewModel: WalletViewModel by activityViewModels()
    lateinit var asset: Asset
    lateinit var wallet: Wallet

    @JvmField
    var selectedToken: Token? = null

    @JvmField
    var balance: String? = null

    @JvmField
    var isTrc20 = false

    var optimismFee: OptimismFee? = null
    var utxos = arrayListOf<BtcUtxo>()

    /** Starts the QR scan whose address lands in the recipient field. */
    class ScanLauncher(private val launcher: ActivityResultLauncher<ScanOptions>) {
        fun send(options: ScanOptions) = launcher.launch(options)
    }

    /**
     * Registered while the fragment is being constructed, since the activity-result contract must
     * be registered before the fragment starts. A cancelled scan has null contents and leaves the
     * recipient field unchanged.
     */
    val callback = ScanLauncher(registerForActivityResult(ScanContract()) { result ->
        result.contents?.let { binding.recipientAddress.setText(it) }
    })

    val token: Token?
        get() = selectedToken

    /**
     * Reads as false, instead of throwing, until selectedAsset has delivered an asset.
     */
    val isBtc: Boolean
        get() = this::asset.isInitialized && asset.name == "BTC"

    val hasContract: Boolean
        get() = selectedToken?.contractAddress != null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSendAssetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgBack.setOnClickListener(BackClickListener(this, 0))
        binding.imgScan.setOnClickListener(FragmentClickListener5(this, 9))
        binding.assetOptionsView.setOnClickListener(FragmentClickListener2(this, 9))

        // The wallet observer is registered only inside this block, so SendAssetWalletObserver
        // always runs after asset is set.
        viewModel.selectedAsset.observe(viewLifecycleOwner) { selected ->
            asset = selected
            balance = selected.balance
            binding.tokenSymbol.text = selected.name
            binding.balanceText.text = "${selected.balance} ${selected.name}"
            // BTC, TRX and Optimism get no gas estimate here. BTC takes a typed fee, TRX needs
            // none, and Optimism loads its fee through showOptimismFee.
            if (selected.name != "BTC" && selected.name != "TRX" && selected.name != "ETH (OPTIMISM)") {
                viewModel.getGasFee(selected.name, false)
            }
            viewModel.selectedWallet.observe(viewLifecycleOwner) { SendAssetWalletObserver(this).invoke(it) }
        }
        viewModel.selectedToken.observe(viewLifecycleOwner) { SendAssetTokenSelected(this).invoke(it) }
        // The fee estimate arrives as a Resource; SendAssetStateObserver reads it as a Result.
        viewModel.balanceStateAlias.observe(viewLifecycleOwner) { state ->
            val result: Any? = when (val any = state as Any?) {
                is Resource.Loading -> Result.Loading
                is Resource.Success<*> -> Result.Success(any.data)
                is Resource.Error -> Result.Error(any.message)
                else -> any
            }
            SendAssetStateObserver(this).invoke(result)
        }
    }

    /**
     * Needs asset to be set. TRX wants 34 characters starting with T. BTC accepts any text
     * starting with bc1, 1 or 3. Other networks use web3j's address check.
     */
    fun isValidRecipient(address: String): Boolean = when (asset.name) {
        "TRX" -> address.startsWith("T") && address.length == 34
        "BTC" -> address.startsWith("bc1") || address.startsWith("1") || address.startsWith("3")
        else -> WalletUtils.isValidAddress(address)
    }

    /** Recipient, a positive amount within the balance, and for fee-priced networks a known fee. */
    fun isFormValid(): Boolean {
        // An empty or non-numeric amount makes the form invalid.
        val amount = binding.amountInput.text?.toString().orEmpty().toBigDecimalOrNull() ?: return false
        // An unknown or non-numeric balance also makes it invalid.
        val available = balance?.toBigDecimalOrNull() ?: return false
        val recipient = binding.recipientAddress.text?.toString().orEmpty()
        // Fee readiness per network: BTC needs a typed fee, TRX and ETH2 need nothing, Optimism
        // needs a loaded OptimismFee, and the rest need both gas fields filled.
        val feeKnown = when (asset.name) {
            "BTC" -> binding.feeInput.text?.isNotEmpty() == true
            "TRX", "ETH2" -> true
            "ETH (OPTIMISM)" -> optimismFee != null
            else -> getGasPriceText() != null && getGasLimitText() != null
        }
        // BigDecimal comparison ignores scale, so an amount of "1.0" against a balance of "1"
        // passes, while "0" or "-2" fails.
        return amount > BigDecimal.ZERO && amount <= available && isValidRecipient(recipient) && feeKnown
    }

    /** The estimated gas price shown (GWEI), or null before an estimate arrives. */
    fun getGasPriceText(): String? = binding.tvDecimalValue.text?.toString()?.takeIf { it.isNotEmpty() }

    /** The estimated gas limit shown, or null before an estimate arrives. */
    fun getGasLimitText(): String? = binding.tvIntegerValue.text?.toString()?.takeIf { it.isNotEmpty() }

    companion object {
        /** Clears what a newly picked token makes stale: the amount and the field errors. */
        @JvmStatic
        fun prepare(fragment: FragmentSendAsset) {
            // The recipient text is kept. Only its error is cleared.
            fragment.binding.amountInput.setText("")
            fragment.binding.amountInput.error = null
            fragment.binding.recipientAddress.error = null
        }

        /** Loads the Optimism L1 + L2 fee and shows its L2 gas price and limit. */
        @JvmStatic
        fun showOptimismFee(fragment: FragmentSendAsset) {
            // hasContract picks the gas limit of a token transfer over a plain ETH transfer.
            fragment.viewModel.getLayer2NetworkFee("ETH", fragment.hasContract).asLiveData()
                .observe(fragment.viewLifecycleOwner) { state ->
                    val data = (state as Any? as? Resource.Success<*>)?.data
                    // Loading and error states keep the previous fee and fields, but they are
                    // still logged.
                    if (data is OptimismFee) {
                        fragment.optimismFee = data
                        // toPlainString keeps exponent notation out of the field, so 1E-3 shows as
                        // 0.001. getGasPriceText reads this text back.
                        fragment.binding.tvDecimalValue.text = data.l2GasPriceGwei().toPlainString()
                        fragment.binding.tvIntegerValue.text = data.l2GasLimit(fragment.hasContract)
                    }
                    AppLogger.log("optimism fee $state")
                }
        }

        @JvmStatic
        fun onOptimismSelected(fragment: FragmentSendAsset) {
            // The options view is shown again for Optimism, then its fee is fetched.
            fragment.binding.assetOptionsView.visibility = View.VISIBLE
            showOptimismFee(fragment)
        }

        /** Empties the estimated fee while a new estimate loads or after one failed. */
        @JvmStatic
        fun clearValues(fragment: FragmentSendAsset) {
            // Empty text makes getGasPriceText and getGasLimitText return null. isFormValid then
            // fails for gas-priced networks until a new estimate fills them.
            fragment.binding.tvDecimalValue.text = ""
            fragment.binding.tvIntegerValue.text = ""
        }
    }
}
