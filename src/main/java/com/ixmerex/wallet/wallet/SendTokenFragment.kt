/*
 * Drives a wallet's send screen. onCreateView builds the view binding by hand from the inflated
 * layout. onViewCreated then reads the wallet and token from the activity-scoped view model, shows
 * the balance and title, and branches on the token's network string: fee loading for most
 * networks, unspent outputs for BTC, and a recipient account check for TRX. Text watchers,
 * LiveData observers and the listener classes at the end of the file write back into the binding
 * and keep the fee and the enabled state of binding.a current. goToConfirm stores the token and
 * outputs on the shared view model before navigating.
 */
package com.ixmerex.wallet.wallet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.ixmerex.domain.model.BtcUtxo
import com.ixmerex.domain.model.Token
import com.ixmerex.domain.model.Wallet
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.BackClickListener
import com.walletconnect.SendTokenBinding
import com.walletconnect.ClickDispatcher
import com.walletconnect.FragmentClickListener
import com.walletconnect.FragmentActionHandler
import com.walletconnect.FragmentClickListener6
import com.walletconnect.Result
import com.walletconnect.CurrencyUtils
import com.walletconnect.FragmentClickListener7
import com.walletconnect.GasTextWatcher
import com.walletconnect.CryptoTokens
import com.journeyapps.barcodescanner.ScanContract
import com.walletconnect.SelectionCallback
import org.web3j.crypto.WalletUtils
import com.walletconnect.AppLogger
import org.web3j.utils.Convert
import io.ixmerex.R
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import androidx.core.content.ContextCompat

/**
 * Everything but the view model is filled in by onCreateView and onViewCreated, so the public
 * helpers and the outside listener classes that read binding must only run after onCreateView has
 * returned.
 */
class SendTokenFragment : Fragment() {

    /**
     * activityViewModels scopes the view model to the host activity. walletTokenPair set before
     * this screen opens is therefore readable here, and the values goToConfirm writes stay on it
     * after navigation.
     */
    val viewModel: WalletViewModel by activityViewModels()
    /**
     * Starts as the token from walletTokenPair. For BTC and TRX it is replaced by the result of
     * deriveToken, so later checks, lookups and goToConfirm use the derived token.
     */
    lateinit var token: Token
    /**
     * Raw balance string of the initial token. isFormValid needs it non-empty and above zero, and
     * the Max listener copies it as it stands.
     */
    var balance: String? = null
    /**
     * Null while the asset balance is loading or has failed; set only for tokens with a contract
     * address.
     */
    var assetBalance: String? = null
    var selectedNetwork: String? = null
    lateinit var wallet: Wallet
    /**
     * Replaced as a whole on each successful BTC output load, and stays empty until the first one
     * arrives.
     */
    var utxos = arrayListOf<BtcUtxo>()
    /**
     * Null means no account answer yet. true or false is the latest lookup result for a
     * 34-character recipient, read by updateSendButtonState and getGasPrice.
     */
    private var tronAccountActive: Boolean? = null
    /**
     * Holds the cost from the last successful loadGasFee result. Later edits made through the text
     * watchers do not update it.
     */
    var networkFeeText: String = ""
    /**
     * Set only in the TRX branch, from whether the initial token has a contract address; it is
     * false on every other network.
     */
    var hasContract: Boolean = false
    lateinit var binding: SendTokenBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the view. The root must be a
        // ConstraintLayout or the cast further down fails.
        val view = inflater.inflate(R.layout.fragment_send_token, container, false)

        // Looks up a required child view; a missing one fails with its resource name
        fun <T : View> requireChild(id: Int): T {
            val child: View? = CurrencyUtils.findChildViewById(id, view)
            if (child == null) {
                val resourceName = view.resources.getResourceName(id)
                // The message carries the full resource name, so a layout that lacks a required
                // view shows exactly which id is missing.
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
            // Because of erasure this cast is not checked here. A view of the wrong type fails
            // with ClassCastException at the call site that assigns it to a concrete type.
            @Suppress("UNCHECKED_CAST")
            return child as T
        }

        val btnSendToken = requireChild<MaterialButton>(R.id.btn_send_token)
        val cardGasPrice = requireChild<MaterialCardView>(R.id.card_gas_price)
        val cardNetworkFee = requireChild<MaterialCardView>(R.id.card_network_fee)
        val cardSendAmount = requireChild<MaterialCardView>(R.id.card_send_amount)
        val edtAddressTo = requireChild<AppCompatEditText>(R.id.edt_address_to)
        val edtGasLimit = requireChild<AppCompatEditText>(R.id.edt_gas_limit)
        val edtGasPrice = requireChild<AppCompatEditText>(R.id.edt_gas_price)
        val edtNetworkFee = requireChild<AppCompatEditText>(R.id.edt_network_fee)
        val edtSendAmount = requireChild<AppCompatEditText>(R.id.edt_send_amount)
        val groupEthLikes = requireChild<Group>(R.id.group_eth_likes)
        val imgBack = requireChild<AppCompatImageView>(R.id.img_back)
        val imgScan = requireChild<ImageView>(R.id.img_scan)
        // These views are looked up only to require that they exist in the layout. The binding
        // does not keep them, so a layout missing any of them fails at view creation.
        requireChild<TextView>(R.id.tv_gas_price_symbol)
        requireChild<TextView>(R.id.tv_label_amount)
        requireChild<TextView>(R.id.tv_label_gas_limit)
        requireChild<TextView>(R.id.tv_label_gas_price)
        val tvLabelNetworkFee = requireChild<TextView>(R.id.tv_label_network_fee)
        requireChild<TextView>(R.id.tv_label_send_to)
        requireChild<TextView>(R.id.tv_label_total_amount)
        requireChild<TextView>(R.id.tv_label_total_balance)
        val tvMessageActivateTron = requireChild<MaterialTextView>(R.id.tv_message_activate_tron)
        val tvMessageTrc20Warning = requireChild<MaterialTextView>(R.id.tv_message_trc20_warning)
        val tvNetworkFeeSymbol = requireChild<TextView>(R.id.tv_network_fee_symbol)
        val tvOptimismFee = requireChild<MaterialTextView>(R.id.tv_optimism_fee)
        val tvOptimismFeeLabel = requireChild<MaterialTextView>(R.id.tv_optimism_fee_label)
        val tvOtherWallets = requireChild<MaterialTextView>(R.id.tv_other_wallets)
        val tvSelectFee = requireChild<MaterialTextView>(R.id.tv_select_fee)
        val tvSelectMaxBalance = requireChild<MaterialTextView>(R.id.tv_select_max_balance)
        val tvTitleSend = requireChild<MaterialTextView>(R.id.tv_title_send)
        val tvTokenAmountSymbol = requireChild<TextView>(R.id.tv_token_amount_symbol)
        requireChild<TextView>(R.id.tv_total_amount)
        val tvTotalBalance = requireChild<TextView>(R.id.tv_total_balance)
        requireChild<View>(R.id.view_line)

        val rootView = view as ConstraintLayout
        // Arguments are positional, so their order decides which binding member refers to which
        // view.
        binding =
            SendTokenBinding(
                rootView,
                btnSendToken,
                cardGasPrice,
                cardNetworkFee,
                cardSendAmount,
                edtAddressTo,
                edtGasLimit,
                edtGasPrice,
                edtNetworkFee,
                edtSendAmount,
                groupEthLikes,
                imgBack,
                imgScan,
                tvLabelNetworkFee,
                tvMessageActivateTron,
                tvMessageTrc20Warning,
                tvNetworkFeeSymbol,
                tvOptimismFee,
                tvOptimismFeeLabel,
                tvOtherWallets,
                tvSelectFee,
                tvSelectMaxBalance,
                tvTitleSend,
                tvTokenAmountSymbol,
                tvTotalBalance,
            )

        return rootView
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Both watchers are added before any fee arrives, so the setText calls in loadGasFee also
        // run through them.
        binding.g.addTextChangedListener(GasPriceTextWatcher(this))

        binding.f.addTextChangedListener(GasTextWatcher(this))

        // Both !! require walletTokenPair and its two parts to be set before this screen opens;
        // otherwise this throws NullPointerException.
        wallet = viewModel.walletTokenPair?.first!!
        val initialToken: Token = viewModel.walletTokenPair?.second!!
        token = initialToken

        // The chain name is set on the view model before any fee, balance or account request
        // below.
        viewModel.chainName = initialToken.netwok
        balance = initialToken.balance
        // A token without a contract address is a native coin, so its network name serves as the
        // symbol. A contract token shows its own symbol.
        val symbol = if (initialToken.contractAddress == null) initialToken.netwok else initialToken.symbol
        binding.w.text = symbol
        binding.p.text = initialToken.netwok

        // The initial token must carry a balance, or the !! throws.
        val tokenBalance = initialToken.balance!!
        val formattedBalance =
            try {
                // Keeps at most six decimals, rounded down. For example "1.23456789" becomes
                // "1.234567" and "2.50" becomes "2.5". Locale.US fixes the decimal point as a dot.
                // Text that is not a number falls back to the raw string.
                val withFloorRounding = DecimalFormat("0.######", DecimalFormatSymbols(Locale.US))
                withFloorRounding.roundingMode = RoundingMode.FLOOR
                withFloorRounding.format(tokenBalance.toDouble())
            } catch (e: Exception) {
                tokenBalance
            }

        val formattedBalanceText = "$formattedBalance $symbol"
        binding.x.text = formattedBalanceText

        // Native coins pass the token symbol as the second argument, while contract tokens pass
        // the chain name that CryptoTokens finds for the network.
        binding.v.text =
            if (initialToken.contractAddress == null) {
                getString(R.string.send_token, symbol, initialToken.symbol)
            } else {
                getString(R.string.send_token, symbol, CryptoTokens.chainNameBySymbol(initialToken.netwok))
            }

        // Matches the exact network string. Any value not listed here, including plain "ETH",
        // takes the else branch.
        when (initialToken.netwok) {
            "ETH (OPTIMISM)" -> {
                // h stops taking focus because its text comes from loadGasFee and
                // GasPriceTextWatcher rather than typing. Optimism also shows q and r.
                binding.h.isFocusable = false
                binding.q.visibility = View.VISIBLE
                binding.r.visibility = View.VISIBLE
                loadGasFee(initialToken)
                AppLogger.a.a("gasFee_optimism")
                val gasFeeLiveData =
                    viewModel.getLayer2NetworkFee("ETH", false)
                        .asLiveData()
                // Only a Success result rewrites q, with " ETH" appended. Loading and Error leave
                // the last text in place.
                gasFeeLiveData.observe(viewLifecycleOwner) {
                    if (it is Result.Success) {
                        binding.q.text = "${it.data} ETH"
                    }
                }
            }

            "BTC" -> {
                // a stays disabled until updateBtcSendButtonState sees e, i and h all filled.
                binding.a.isEnabled = false
                binding.j.visibility = View.GONE

                // The wallet mnemonic is handed to deriveToken. The derived token's walletAddress
                // is the one used for the output lookup below.
                token = viewModel.deriveToken(initialToken, wallet.mnemonic)

                // BTC amounts and fees on this screen are shown in Satoshi.
                binding.w.text = "Satoshi"
                AppLogger.a.a("token is $token")
                binding.i.addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int,
                        ) {
                            // Not used
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int,
                        ) {
                            // Not used
                        }

                        override fun afterTextChanged(s: Editable?) {
                            updateBtcSendButtonState()
                        }
                    },
                )

                binding.e.addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int,
                        ) {
                            // Not used
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int,
                        ) {
                            // Not used
                        }

                        override fun afterTextChanged(s: Editable?) {
                            updateBtcSendButtonState()
                        }
                    },
                )

                binding.p.text = "Satoshi"

                // walletAddress must be set on the derived token, or the !! throws before any
                // lookup starts.
                val btcUtxos = viewModel.getBtcUtxos(token.walletAddress!!).asLiveData()

                btcUtxos.observe(viewLifecycleOwner) {
                    AppLogger.a.a("btcUtxos observed $it")
                    if (it is Result.Success) utxos = ArrayList(it.data) // the outputs goToConfirm hands on
                }
            }

            "TRX" -> {
                // a stays disabled until updateSendButtonState finds both fields filled and the
                // account condition met.
                binding.a.isEnabled = false
                binding.j.visibility = View.GONE
                binding.c.visibility = View.GONE
                binding.m.visibility = View.GONE
                binding.t.visibility = View.GONE

                token = viewModel.deriveToken(initialToken, wallet.mnemonic)
                // hasContract is read from the initial token, not from the derived one.
                hasContract = initialToken.contractAddress != null

                if (hasContract) {
                    // o is shown only for contract tokens on TRX.
                    binding.o.visibility = View.VISIBLE
                }

                AppLogger.a.a("token is $token")
                // Recipient edits re-check the enabled state at once. The account lookup runs
                // separately in the debounced flow further down.
                binding.e.addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int,
                        ) {
                            // Not used
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int,
                        ) {
                            // Not used
                        }

                        override fun afterTextChanged(s: Editable?) {
                            updateSendButtonState()
                        }
                    },
                )

                // Amount edits re-check the same condition.
                binding.i.addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int,
                        ) {
                            // Not used
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int,
                        ) {
                            // Not used
                        }

                        override fun afterTextChanged(s: Editable?) {
                            updateSendButtonState()
                        }
                    },
                )
            }

            else -> {
                binding.h.isFocusable = false
                loadGasFee(initialToken)
            }
        }

        // Uses the token as it stands after any derivation. Only contract tokens observe the asset
        // balance.
        if (token.contractAddress != null) {
            val networkName = token.netwok
            val gasFeeLiveData =
                viewModel.getLayer2AssetBalance(wallet, networkName).asLiveData()
            gasFeeLiveData.observe(
                viewLifecycleOwner,
            ) {
                when (it) {
                    is Result.Error -> {
                        assetBalance = null
                        AppLogger.a.a("assetBalance error ${it.message}")
                    }

                    is Result.Loading -> {
                        assetBalance = null
                        AppLogger.a.a("assetBalance loading")
                    }

                    is Result.Success -> {
                        // On TRX a successful asset balance is also passed to setNetworkName.
                        assetBalance = it.data as String
                        if (token.netwok == "TRX") {
                            viewModel.setNetworkName(assetBalance!!)
                        }
                        AppLogger.a.a("assetBalance Success $assetBalance")
                    }
                }
            }
        }

        // launchWhenStarted suspends the block while the view is below STARTED. After a 200 ms
        // delay, only TRX collects recipient edits, and the 200 ms debounce runs one lookup per
        // pause in typing. Pasting a 34-character address therefore triggers a single check.
        lifecycleScope.launchWhenStarted {
            delay(200L)
            if (isTrx()) {
                binding.e
                    .textChanges()
                    .debounce(200L)
                    .collect {
                        // The warning n is hidden on each new recipient and comes back only if the
                        // lookup answers false.
                        binding.n.visibility = View.GONE
                        // Only fetch account info if it's a valid TRX address
                        if (it.length == 34 && isValidRecipient(it)) {
                            // The lookup answers with the account (null when it does not exist yet);
                            // it is read as active or not once it has loaded.
                            val accountLiveData = MediatorLiveData<Boolean>().apply {
                                addSource(viewModel.getAccountInfo(wallet.mnemonic, it)) { state ->
                                    if (state !is Result.Loading) value = (state as? Result.Success)?.data != null
                                }
                            }

                            accountLiveData.observe(viewLifecycleOwner) {
                                if (!it) {
                                    binding.n.visibility = View.VISIBLE
                                }
                                // The answer is stored before updateSendButtonState runs, so the
                                // enabled state reflects it.
                                tronAccountActive = it
                                updateSendButtonState()
                            }
                        }
                    }
            }
        }

        binding.apply {
            // The numeric arguments are passed through to these listener classes unchanged.
            t.setOnClickListener(FragmentClickListener7(this@SendTokenFragment, 10))
            s.setOnClickListener(FragmentClickListener6(this@SendTokenFragment, 10))
            k.setOnClickListener(BackClickListener(this@SendTokenFragment, 12))
            l.setOnClickListener(ClickDispatcher(this@SendTokenFragment, 10))
            u.setOnClickListener(MaxBalanceClickListener(this@SendTokenFragment, 10))
            // SendTokenFocusListener outlines card d while i has focus, card b for g, and card c
            // for h, which gets the default field value of 2.
            i.onFocusChangeListener = SendTokenFocusListener(this@SendTokenFragment, 1)
            g.onFocusChangeListener = SendTokenFocusListener(this@SendTokenFragment, 0)
            h.onFocusChangeListener = SendTokenFocusListener(this@SendTokenFragment)
            a.setOnClickListener(FragmentClickListener(this@SendTokenFragment, 7))
        }

        if (token.netwok == "ETH") {
            if (token.contractAddress == null) {
                // Only native ETH re-estimates the gas limit from the recipient text.
                binding.e.addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int,
                        ) {
                            // Not used
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int,
                        ) {
                            // Not used
                        }

                        override fun afterTextChanged(s: Editable?) {
                            AppLogger.a.a("text is $s")
                            // Re-estimation starts once the text is longer than 15 characters, and
                            // then runs again on every further edit. The result arrives through
                            // txHashState below.
                            if (s.toString().length > 15) {
                                viewModel.getGasLimitNew(token, wallet, s.toString())
                            }
                        }
                    },
                )
            }
        }

        // Registered for every network. f is overwritten only by a Success whose value is neither
        // null nor "0", so a failed or zero estimate keeps the current limit.
        viewModel.txHashState.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Result.Error -> {
                    AppLogger.a.a("gas limit new error ${response.message}")
                }

                is Result.Loading -> {
                    AppLogger.a.a("gas limit new loading")
                }

                is Result.Success -> {
                    AppLogger.a.a("gas limit new success ${response.data as String?}")
                    val gasLimit = response.data as String?
                    if (gasLimit != null && gasLimit != "0") {
                        binding.f.setText(gasLimit)
                    }
                }
            }
        }
    }

    /**
     * For BTC, the total is h plus i and must not exceed the balance; otherwise an error is set on
     * h. For example, a balance of 10000 with i of 9000 and h of 1500 gives 10500, which sets the
     * error and returns false. The returned chain short-circuits, so BigDecimal(balance!!) runs
     * only after balance has proved non-empty. Every network needs a positive amount no larger
     * than the balance and a valid recipient. Networks other than TRX and BTC also need both f and
     * g filled.
     */
    fun isFormValid(): Boolean {
        val totalCheck =
            if (token.netwok == "BTC") {
                val amount = BigDecimal(binding.i.text.toString())
                val total = BigDecimal(binding.h.text.toString()).add(amount)
                AppLogger.a.a("balance  is $balance")
                AppLogger.a.a("total is $total")
                AppLogger.a.a("check is ${total <= balance?.toBigDecimal()}")

                if (total > balance?.toBigDecimal()) {
                    binding.h.error = getString(R.string.low_btc_fee)
                }

                total <= balance?.toBigDecimal()
            } else {
                true
            }

        AppLogger.a.a("total check $totalCheck")
        return this::token.isInitialized &&
            this::wallet.isInitialized &&
            binding.i.text.isNullOrEmpty().not() &&
            binding.e.text.isNullOrEmpty().not() &&
            balance.isNullOrEmpty().not() &&
            BigDecimal(balance!!) > BigDecimal(0) &&
            BigDecimal(binding.i.text.toString()) > BigDecimal(0) &&
            isValidRecipient(binding.e.text.toString()) &&
            BigDecimal(binding.i.text.toString()) <= BigDecimal(balance!!) &&
            totalCheck &&
            (
                token.netwok == "TRX" ||
                    token.netwok == "BTC" ||
                    (
                        binding.f.text.isNullOrEmpty().not() &&
                            binding.g.text.isNullOrEmpty().not()
                    )
            )
    }

    /**
     * The isInitialized guard makes this return false until onViewCreated has set token.
     */
    fun isBtc() = this::token.isInitialized && token.netwok == "BTC"

    /**
     * Same guard as isBtc, so it returns false before token is set.
     */
    fun isTrx() = this::token.isInitialized && token.netwok == "TRX"

    fun isValidRecipient(address: String): Boolean {
        // TRX needs a leading T and exactly 34 characters. A 34-character string starting with "T"
        // passes, and the same string starting with "A" does not.
        if (isTrx()) {
            return address.startsWith("T") && address.length == 34
        }

        if (isBtc()) {
            return address.startsWith("bc1") || address.startsWith("1") || address.startsWith("3") ||
                address.startsWith("bc1".uppercase()) &&
                address.length == 42
        }

        // Networks other than TRX and BTC use WalletUtils.isValidAddress.
        return WalletUtils.isValidAddress(address)
    }

    /**
     * Requests the fee and then observes balanceStateAlias. Loading and Error clear f, g and h, so
     * stale values never sit next to a pending request. Success must hold a Pair of BigDecimal
     * price and BigInteger limit; any other shape throws ClassCastException.
     */
    private fun loadGasFee(token: Token) {
        AppLogger.a.a("gasFee")
        viewModel.getGasFee(token.netwok!!, token.contractAddress != null)

        viewModel.balanceStateAlias.observe(
            viewLifecycleOwner,
        ) {
            when (it) {
                is Result.Error -> {
                    AppLogger.a.a("gasFee error ${it.message}")
                    binding.f.setText("")
                    binding.g.setText("")
                    binding.h.setText("")
                }

                is Result.Loading -> {
                    AppLogger.a.a("gasFee Loading")
                    binding.f.setText("")
                    binding.g.setText("")
                    binding.h.setText("")
                }

                is Result.Success -> {
                    AppLogger.a.a("gasFee Success ${it.data}")
                    val gasPair = it.data as Pair<*, *>
                    val gasPrice = gasPair.first as BigDecimal
                    val gasLimit = gasPair.second as BigInteger
                    // fromWei with GWEI divides by 10^9. A price of 20 times a limit of 21000 is
                    // 420000, which gives a fee of 0.00042.
                    val gasCost =
                        Convert.fromWei(
                            gasPrice.multiply(BigDecimal(gasLimit)),
                            Convert.Unit.GWEI,
                        )
                    // Setting g fires GasPriceTextWatcher with the old f, and setting f may fire
                    // its own watcher. h is written last, so the cost computed from this exact
                    // pair replaces anything those watchers wrote in between.
                    binding.g.setText(gasPrice.toPlainString())
                    binding.f.setText(gasLimit.toString())
                    binding.h.setText(gasCost.toPlainString())

                    networkFeeText = gasCost.toPlainString()
                }
            }
        }
    }

    /**
     * Registered in a property initializer, so the registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires. The scan result goes
     * to FragmentActionHandler.
     */
    val scanLauncher = registerForActivityResult(ScanContract(), FragmentActionHandler(this))

    class WalletAddressListener(
        private val fragment: SendTokenFragment,
    ) : SelectionCallback {
        // The selected item must be a Wallet or the cast throws ClassCastException. Its
        // walletAddress replaces the text of e.
        override fun <T : Any> a(t: T) {
            val address = (t as Wallet).walletAddress
            fragment.binding.e.setText(address)
        }
    }

    /**
     * Token and outputs are stored on the shared view model before navigate, so they are in place
     * when the next destination starts. No arguments bundle is passed.
     */
    fun goToConfirm() {
        viewModel.selectToken(token)
        viewModel.utxos = utxos

        findNavController().navigate(R.id.action_sendTokenFragment_to_confirmSendBottomSheet, null)
    }

    private fun updateSendButtonState() {
        // Both fields must be non-empty. A contract token skips the account check, while a native
        // TRX send waits for any answer, true or false. An inactive recipient still enables a once
        // the lookup has answered.
        val isEnabled =
            binding.e.text.toString().isNotEmpty() &&
                binding.i.text.toString().isNotEmpty() &&
                // TRC20 transfers don't wait for the recipient account check
                (hasContract || tronAccountActive != null)
        binding.a.isEnabled = isEnabled
    }

    private fun updateBtcSendButtonState() {
        // Checks only that e, i and h are non-empty. It does not compare amounts against the
        // balance; isFormValid does that.
        val isEnabled =
            binding.e.text.toString().isNotEmpty() &&
                binding.i.text.toString().isNotEmpty() &&
                binding.h.text.toString().isNotEmpty()

        binding.a.isEnabled = isEnabled
    }

    /**
     * TRX has no gas limit, so it returns null. Other networks return f's raw text, which can be
     * empty.
     */
    fun getGasLimit(): String? =
        if (token.netwok != "TRX") {
            binding.f.text.toString()
        } else {
            null
        }

    /**
     * On TRX this returns "1.1" only for a native send to a recipient whose account answered true,
     * and null otherwise. Other networks return g's raw text.
     */
    fun getGasPrice(): String? =
        if (token.netwok == "TRX") {
            if (tronAccountActive == true && !hasContract) "1.1" else null
        } else {
            binding.g.text.toString()
        }

    companion object {
        const val NO_VALUE = 0
    }
}

/**
 * Outlines the card of the send-screen field that has the focus: 1 the amount, 0 the gas price,
 * none given the network fee.
 */
class SendTokenFocusListener(private val fragment: SendTokenFragment, private val field: Int = 2) :
    View.OnFocusChangeListener {
    /**
     * The field is fixed at construction, and each focus change recolours only that one card.
     * requireContext throws if the fragment is no longer attached.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val card: MaterialCardView = when (field) {
            1 -> fragment.binding.d
            0 -> fragment.binding.b
            else -> fragment.binding.c
        }
        // Focus gives the card a purple_500 stroke, and losing focus restores background_gray.
        val color = if (hasFocus) R.color.purple_500 else R.color.background_gray
        card.strokeColor = ContextCompat.getColor(fragment.requireContext(), color)
    }
}

/**
 * When the gas price (GWEI) changes, recomputes the network fee as price times the gas limit, the
 * twin of [com.walletconnect.GasTextWatcher] for the other field.
 */
class GasPriceTextWatcher(private val fragment: SendTokenFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Recomputes on every keystroke from this text and f's current text, and does nothing while
     * either is empty. The fee is price times limit divided by 10^9, so 20 and 21000 give 0.00042.
     * Text that BigDecimal cannot parse, such as ".", is caught and logged, and h keeps its last
     * value.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val price = s?.toString().orEmpty()
        val limit = fragment.binding.f.text?.toString().orEmpty()
        if (price.isEmpty() || limit.isEmpty()) return
        try {
            val fee = Convert.fromWei(BigDecimal(price).multiply(BigDecimal(limit)), Convert.Unit.GWEI)
            fragment.binding.h.setText(fee.toPlainString())
        } catch (e: NumberFormatException) {
            AppLogger.e("gasPrice error $e")
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}

/** "Max" on the send screen: fills the amount with the whole balance of the token. */
class MaxBalanceClickListener(private val fragment: SendTokenFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null balance leaves the field unchanged. Otherwise the unformatted balance string is
        // copied, not the rounded text shown on screen.
        fragment.balance?.let { fragment.binding.i.setText(it) }
    }
}

// Emits the field's text after every change
fun TextView.textChanges(): Flow<String> =
    callbackFlow {
        // The watcher lives only as long as the flow is collected.
        val watcher =
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // Not used
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Not used
                }

                override fun afterTextChanged(s: Editable?) {
                    // trySend does not suspend inside the UI callback. If the flow's buffer is
                    // full, the value is dropped rather than blocking typing.
                    trySend(s.toString())
                }
            }
        addTextChangedListener(watcher)
        // awaitClose keeps the flow open until the collector cancels, then removes the watcher so
        // the view does not keep it. callbackFlow requires this call, or it fails when the block
        // returns.
        awaitClose { removeTextChangedListener(watcher) }
    }
