/*
 * Drives a currency exchange screen where two amount fields convert into each other through the
 * current estimate price, the paying amount is checked against the balance and the pair's min/max
 * limits, and a rate line and range hints are shown. Data enters through ExchangeViewModel
 * LiveData observers registered in onViewCreated; they replace options, estimate and
 * currencyBalance and then call refreshPairUi or updateRateText. isSell decides which currency of
 * options is being paid, so nearly every method picks src or dst limits, precision and symbols
 * through it, and a successful swap estimate flips it. binding is assigned in onCreateView and
 * must exist before anything else here touches it.
 */
package com.ixmerex.wallet.trade

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.widget.doOnTextChanged
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.slider.Slider
import com.google.android.material.textview.MaterialTextView
import com.ixmerex.MoneyEditText
import com.ixmerex.domain.model.Estimate
import com.ixmerex.domain.model.ExchangeOptions
import com.ixmerex.wallet.trade.viewmodel.ExchangeViewModel
import com.walletconnect.AmountFormatter
import com.walletconnect.AppLogger
import com.walletconnect.ClickDispatcher
import com.walletconnect.CryptoTokens
import com.walletconnect.CurrencyUtils
import com.walletconnect.ExchangeApi
import com.walletconnect.ExchangeFocusListener
import com.walletconnect.ExchangeHistoryClickListener
import com.walletconnect.ExchangeRateTimer
import com.walletconnect.ExchangeSliderListener
import com.walletconnect.FragmentClickListener2
import com.walletconnect.FragmentClickListener5
import com.walletconnect.FragmentExchangeBinding
import com.walletconnect.PercentLabelFormatter
import com.walletconnect.Resource
import com.walletconnect.TradeActionListener
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
@AndroidEntryPoint
class ExchangeFragment : Hilt_ExchangeFragment() {
    companion object {
        const val defaultIndex: Int = 0
    }

    /**
     * Scoped to the activity, so the same ExchangeViewModel instance outlives this fragment's view
     * and is shared with other fragments of that activity.
     */
    val viewModel by activityViewModels<ExchangeViewModel>()

    // View binding: a exchange button, f pay card, g swap card, h/i destination/source amounts,
    // j/l destination/source icons, k history, m swap icon, n/o destination/source pickers,
    // p swap progress, q exchange progress, s slider, t balance, u/x destination/source labels,
    // v error, w rate
    lateinit var binding: FragmentExchangeBinding

    /**
     * Assigned in onCreate; onDestroy cancels it, so it must be assigned before the fragment can
     * be destroyed.
     */
    lateinit var timer: CountDownTimer
    /**
     * Set in onCreate and cleared on the first start in onViewCreated, so a recreated view in the
     * same fragment instance does not start the timer a second time.
     */
    var timerPending = false
    /**
     * Passed to ExchangeRateTimer once, in onCreate; a later change does not affect the timer
     * already built.
     */
    val timeoutMillis: Long = 15_000
    /**
     * True when options.src is the paying currency; false swaps the roles of src and dst in every
     * conversion, limit check, hint and label.
     */
    var isSell = true
    /**
     * Last successful balance of the paying currency. Until one arrives it is 0.0, so
     * validateAmount treats any positive amount as above the balance.
     */
    var currencyBalance = 0.0
    /**
     * Written by validateAmount and exposed as insufficientBalance.
     */
    var lowBalance = false
    /**
     * Written by validateAmount and exposed as minAmountError; it is only cleared when
     * validateAmount reaches its reset at the end.
     */
    var outOfRange = false
    /**
     * Starting pair, replaced whenever specificExchangeLive or a selection listener delivers one.
     * The object itself is also mutated: updateRateText fills zero source limits into it.
     */
    var options = ExchangeOptions(
        "sol",
        "rls",
        "0.01",
        "10",
        0.01,
        1E06,
        10.0,
        5E08,
        false
    )

    /**
     * Replaced by every successful estimate; conversions and updateRateText read price from it,
     * and paths that divide by price skip while it is 0.0.
     */
    var estimate = Estimate(0.0, "", 0.0)
    /**
     * Decides which amount field drives the other. updateSrc acts only while it is true and
     * updateDst only while it is false, so a value written into one field does not echo back
     * through the other field's text listener.
     */
    var editingSrc = true
    /**
     * Set only when the options flow delivers Resource.Success. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var exchangeOptions: List<ExchangeOptions>

    /**
     * Builds the timer here rather than in onViewCreated, so it exists once per fragment instance
     * and not once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timer = ExchangeRateTimer(this, timeoutMillis)
        timerPending = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_exchange, container, false)

        // Child lookup that fails the same way generated view bindings do
        @Suppress("UNCHECKED_CAST")
        fun <T : View> required(id: Int): T {
            // The cast is unchecked, so a view of the wrong type under that id surfaces later as a
            // ClassCastException at the call site, not here.
            return CurrencyUtils.findChildViewById(id, view) as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        val btnExchange = required<MaterialButton>(R.id.btn_exchange)
        // Lookups whose results are discarded only assert that the layout contains these views; a
        // missing one fails here with the resource name.
        required<MaterialCardView>(R.id.cv_0)
        val cv100 = required<MaterialCardView>(R.id.cv_100)
        val cv25 = required<MaterialCardView>(R.id.cv_25)
        val cv50 = required<MaterialCardView>(R.id.cv_50)
        val cv75 = required<MaterialCardView>(R.id.cv_75)
        val cvPay = required<MaterialCardView>(R.id.cv_pay)
        val cvSwap = required<MaterialCardView>(R.id.cv_swap)
        val etDstPrice = required<MoneyEditText>(R.id.et_dst_price)
        val etSrcPrice = required<MoneyEditText>(R.id.et_src_price)
        required<Group>(R.id.gp_balance)
        required<Guideline>(R.id.guide0)
        required<Guideline>(R.id.guide1)
        required<Guideline>(R.id.guide2)
        required<Guideline>(R.id.guide3)
        required<Guideline>(R.id.guide4)
        val ivDestMarket = required<ImageView>(R.id.iv_dest_market)
        val ivHistory = required<ImageView>(R.id.iv_history)
        val ivSrcMarket = required<ImageView>(R.id.iv_src_market)
        val ivSwap = required<ImageView>(R.id.iv_swap)
        required<LinearLayout>(R.id.layout_empty_list)
        required<LinearLayout>(R.id.layout_history)
        val layoutSelectDest = required<LinearLayout>(R.id.layout_select_dest)
        val layoutSelectSrc = required<LinearLayout>(R.id.layout_select_src)
        required<TextView>(R.id.lbl_balance_exchange)
        required<LinearLayout>(R.id.linear_top)
        val pbSwapProgress = required<ProgressBar>(R.id.pb_swap)
        val pbFinalProgress = required<ProgressBar>(R.id.progress_final)
        val progressTimer = required<CircularProgressIndicator>(R.id.progress_timer)
        required<NestedScrollView>(R.id.root_nested)
        required<RecyclerView>(R.id.rv_history)
        val slider = required<Slider>(R.id.slider)
        // The inflated root must itself be a SwipeRefreshLayout, otherwise this cast throws.
        val rootView = view as SwipeRefreshLayout
        val tvBalance = required<TextView>(R.id.tv_balance_exchange)
        val tvDestMarket = required<TextView>(R.id.tv_dest_market)
        val tvError = required<MaterialTextView>(R.id.tv_error)
        val tvExchangeRate = required<TextView>(R.id.tv_exchange_rate)
        required<TextView>(R.id.tv_i_pay)
        val tvSrcMarket = required<TextView>(R.id.tv_src_market)
        // Arguments are positional, so their order has to match FragmentExchangeBinding's
        // constructor.
        binding = FragmentExchangeBinding(
            rootView,
            btnExchange,
            cv100,
            cv25,
            cv50,
            cv75,
            cvPay,
            cvSwap,
            etDstPrice,
            etSrcPrice,
            ivDestMarket,
            ivHistory,
            ivSrcMarket,
            ivSwap,
            layoutSelectDest,
            layoutSelectSrc,
            pbSwapProgress,
            pbFinalProgress,
            progressTimer,
            slider,
            tvBalance,
            tvDestMarket,
            tvError,
            tvExchangeRate,
            tvSrcMarket,
        )
        return rootView
    }

    /**
     * Cancels the timer with the fragment rather than with its view, matching where onCreate
     * builds it.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before any observer fires, so refreshPairUi's reset of the slider
        // value also passes through ExchangeSliderListener.
        binding.s.addOnChangeListener(ExchangeSliderListener(this))
        binding.s.setLabelFormatter(PercentLabelFormatter())

        binding.i.onFocusChangeListener = ExchangeFocusListener(this, true)
        binding.h.onFocusChangeListener = ExchangeFocusListener(this, false)
        // Pushes the current options into the view model before specificExchangeLive is observed.
        viewModel.specificExchange.value = options

        // Starts the timer only on the first view creation after onCreate.
        if (timerPending) {
            timer.start()
            timerPending = false
        }

        // For each pair delivered: replace options, refresh labels, precisions and icons, then
        // request an estimate with "sell" or "buy" and the balance of the paying currency,
        // lowercased.
        viewModel.specificExchangeLive.observe(viewLifecycleOwner) { option ->
            AppLogger.log("exchange: $option")
            options = option
            refreshPairUi()
            viewModel.getEstimate(
                if (isSell) "sell" else "buy", options.src,
                options.dst
            )
            viewModel.getCurrencyBalance(
                (if (isSell) options.src else options.dst).lowercase(Locale.ROOT)
            )
        }

        // available exchange pairs
        (viewModel.repository.api as ExchangeApi).getOptions().asLiveData().observe(viewLifecycleOwner) { options ->
            AppLogger.log("options: $options")
            // Only a success replaces exchangeOptions; loading and error states leave the previous
            // list, or none at all before the first success.
            if (options is Resource.Success) {
                exchangeOptions = options.data
            }
        }

        // A new price rewrites the rate text and hints; true also writes the parsed source amount
        // back into binding.i.
        viewModel.estimateLive.observe(viewLifecycleOwner) { estimate ->
            if (estimate is Resource.Success) {
                this.estimate = estimate.data
                updateRateText(true)
            }
        }

        // Handles the estimate fetched for a swap: binding.p is visible while loading and
        // binding.m otherwise.
        viewModel.fromEstimateEventsLive.observe(viewLifecycleOwner) { estimatePair: Resource<Estimate> ->
            AppLogger.log("estimateOnSwap $estimatePair")
            when {
                estimatePair is Resource.Loading -> {
                    binding.p.visibility = View.VISIBLE
                    binding.m.visibility = View.GONE

                }
                else -> {
                    binding.p.visibility = View.GONE
                    binding.m.visibility = View.VISIBLE
                }
            }

            // On success the direction flips and the balance is fetched for the currency that is
            // paid after the flip. binding.t shows "-" until that balance arrives.
            when (estimatePair) {
                is Resource.Success -> {
                    estimate = estimatePair.data

                    AppLogger.log("estimateOnSwap success $estimate")
                    binding.i.requestFocus()
                    isSell = !isSell
                    binding.t.text = "-"
                    AppLogger.log("swapp $isSell")
                    viewModel.getCurrencyBalance(
                        (if (isSell) options.src else options.dst).lowercase(Locale.ROOT)
                    )
                    // refreshPairUi runs after the flip, so labels, precisions and icons follow
                    // the new isSell.
                    lifecycleScope.launch {
                        refreshPairUi()
                    }
                }
                is Resource.Error -> CurrencyUtils.showError(
                    requireContext(),
                    estimatePair.message
                )
                is Resource.Loading -> {
                }
            }
        }

        // balance of the paying currency
        viewModel.balanceLive.observe(viewLifecycleOwner) { balance: Resource<Double> ->
            when (balance) {
                is Resource.Loading -> {}
                is Resource.Success -> {
                    AppLogger.log("getCurrencyBalance success " + balance.data)
                    currencyBalance = balance.data
                    // Formats with the precision and rial flag of the side being paid, chosen by
                    // isSell at the time the balance arrives.
                    val balanceStr = AmountFormatter.format(
                        balance.data,
                        if (isSell) options.srcPrecision else options.dstPrecision,
                        CryptoTokens.ValueKind.AMOUNT,
                        CurrencyUtils.isRial(
                            if (isSell) options.src else options.dst
                        )
                    )
                    binding.t.text = balanceStr
                }

                is Resource.Error -> {
                    AppLogger.log("getCurrencyBalance error " + balance.message)
                    CurrencyUtils.showError(
                        requireContext(),
                        balance.message
                    )
                }
            }
        }

        // completed exchange
        viewModel.exchangeEventsLive.observe(viewLifecycleOwner) { exchange: ExchangeOptions ->
            viewModel.getEstimate(
                if (isSell) "sell" else "buy", exchange.src,
                exchange.dst
            )
            // The estimate uses the completed exchange's pair, but the balance uses the fragment's
            // current options.
            viewModel.getCurrencyBalance(
                (if (isSell) options.src else options.dst).lowercase(Locale.ROOT)
            )
            Toast.makeText(
                requireContext(),
                R.string.exchange_success,
                Toast.LENGTH_SHORT
            ).show()
        }

        // Null text is passed on as empty, which parseAmount turns into 0.0 and so clears the
        // other field.
        binding.i.doOnTextChanged { text, _, _, _ ->
            updateSrc(text ?: "")
        }
        binding.h.doOnTextChanged { text, _, _, _ ->
            updateDst(text ?: "")
        }

        // The numeric arguments are passed through to the listener classes as they stand.
        binding.o.setOnClickListener(ClickDispatcher(this, 3))
        binding.n.setOnClickListener(TradeActionListener(this, 5))
        binding.g.setOnClickListener(FragmentClickListener5(this, 5))
        binding.a.setOnClickListener(FragmentClickListener2(this, 5))
        binding.k.setOnClickListener(ExchangeHistoryClickListener())
    }

    /**
     * Converts a typed source amount into the destination field. In sell mode with price 150,
     * typing 2 gives 300, or 30 when options.isDestRial() holds. In buy mode, 300 at price 150
     * gives 2, or 20 when it holds.
     */
    private fun updateSrc(changed: CharSequence) {
        if (editingSrc) {
            val amount =
                parseAmount(
                    changed.toString(),
                    if (isSell) options.src else options.dst
                )
            // Validates on every edit, including 0, which makes validateAmount clear the error
            // state.
            validateAmount(amount)

            if (amount > 0) {
                if (isSell) {
                    var result = amount * estimate.price
                    if (options.isDestRial()) {
                        result /= 10
                    }
                    binding.h.setValue(result)
                } else {
                    if (estimate.price != 0.0) {
                        // Skipped while price is 0.0, so no division by zero happens before the
                        // first estimate; the destination field keeps its old text meanwhile.
                        var result = 1 * amount / estimate.price
                        if (options.isDestRial()) {
                            result *= 10
                        }
                        binding.h.setValue(result)
                    }
                }
            } else {
                // Empty, zero or unparseable input clears the destination field and resets the
                // source text colour.
                binding.h.setText("")
                binding.i.setTextColor(requireContext().getColor(R.color.text_color))
            }
        }
    }

    /**
     * Reverse of updateSrc: the typed destination amount is converted into the source field, and
     * the source field is then validated.
     */
    private fun updateDst(changed: CharSequence) {
        if (!editingSrc) {
            val amount =
                parseAmount(changed.toString(), if (isSell) options.src else options.dst)

            if (amount > 0) {
                if (isSell) {
                    if (estimate.price != 0.0) {
                        // Same rial factor as updateSrc but inverted, so both directions stay
                        // consistent. In sell mode 300 at price 150 gives 2, or 20 when
                        // options.isDestRial() holds.
                        var result = amount / estimate.price
                        if (options.isDestRial()) {
                            result *= 10
                        }
                        binding.i.setValue(result)
                    }
                } else {
                    var result = amount * estimate.price
                    if (options.isDestRial()) {
                        result /= 10
                    }
                    binding.i.setValue(result)
                }

                // Re-reads the source field after setValue so validation sees the value as the
                // field holds it, with the paying currency's ×10 parse scaling.
                val srcAmount = parseAmount(
                    binding.i.text.toString(),
                    if (isSell) options.src else options.dst
                )
                validateAmount(srcAmount)
            } else {
                // A zero destination clears the error state and the source field.
                validateAmount(0.0)
                binding.i.setText("")
            }
        }
    }

    /**
     * Checks a paying amount in a fixed order: balance first, then minimum, then maximum. The
     * first failure shows its message in binding.v and returns. Passing all checks, or an amount
     * of 0.0, falls through to the reset at the end.
     */
    fun validateAmount(amount: Double) {
        if (amount != 0.0) {
            lowBalance = amount >
                    when (CurrencyUtils.isRial(if (isSell) options.src else options.dst)) {
                        // When CurrencyUtils.isRial holds for the paying currency, the limit is a tenth of the
                        // balance: 1000 allows at most 100.
                        true -> currencyBalance / 10
                        else -> currencyBalance
                    }
            // A stroke width of 1 on binding.f marks a low balance; every other outcome sets it to
            // 0.
            binding.f.strokeWidth =
                if (lowBalance) 1 else 0
            if (lowBalance) {
                binding.v.visibility = View.VISIBLE
                binding.v.text = getString(R.string.low_balance)
                return;
            }

            // Sell mode compares against the source limits unscaled. For example, minExchangeSrc
            // 0.01 rejects 0.005.
            if (isSell) {
                if (amount < options.minExchangeSrc) {
                    outOfRange = true
                    binding.v.visibility = View.VISIBLE
                    binding.v.text = getString(
                        R.string.convert_min_order,
                        "${
                            AmountFormatter.format(
                                options.minExchangeSrc,
                                options.srcPrecision,
                                CryptoTokens.ValueKind.AMOUNT,
                                CurrencyUtils.isRial(options.src)
                            )
                        } ${CurrencyUtils.normalizeSymbol(options.src).uppercase(Locale.ROOT)}"
                    )

                    return;
                } else if (amount > options.maxExchangeSrc) {
                    outOfRange = true
                    binding.v.visibility = View.VISIBLE
                    binding.v.text = getString(
                        R.string.convert_max_order,
                        "${
                            AmountFormatter.format(
                                options.maxExchangeSrc,
                                options.srcPrecision,
                                CryptoTokens.ValueKind.AMOUNT,
                                CurrencyUtils.isRial(options.src)
                            )
                        } ${CurrencyUtils.normalizeSymbol(options.src).uppercase(Locale.ROOT)}"
                    )

                    return;
                }
            } else {
                // In buy mode the limits are divided by 10 when CurrencyUtils.isRial(dst) holds, while the
                // message shows them unscaled.
                if (amount < when (CurrencyUtils.isRial(options.dst)) {
                        // For example, minExchangeDst 1000 becomes 100 in this comparison, while
                        // the message still formats 1000.
                        true -> options.minExchangeDst / 10
                        else -> options.minExchangeDst
                    }
                ) {
                    outOfRange = true
                    binding.v.visibility = View.VISIBLE
                    binding.v.text = getString(
                        R.string.convert_min_order,
                        "${
                            AmountFormatter.format(
                                options.minExchangeDst,
                                options.dstPrecision,
                                CryptoTokens.ValueKind.AMOUNT,
                                CurrencyUtils.isRial(options.dst)
                            )
                        } ${CurrencyUtils.normalizeSymbol(options.dst).uppercase(Locale.ROOT)}"
                    )

                    return;
                } else if (amount > when (CurrencyUtils.isRial(options.dst)) {
                        true -> options.maxExchangeDst / 10
                        else -> options.maxExchangeDst
                    }
                ) {
                    outOfRange = true
                    binding.v.visibility = View.VISIBLE
                    binding.v.text = getString(
                        R.string.convert_max_order,
                        "${
                            AmountFormatter.format(
                                options.maxExchangeDst,
                                options.dstPrecision,
                                CryptoTokens.ValueKind.AMOUNT,
                                CurrencyUtils.isRial(options.dst)
                            )
                        } ${CurrencyUtils.normalizeSymbol(options.dst).uppercase(Locale.ROOT)}"
                    )

                    return;
                }
            }
        }

        // Reached for zero amounts and for amounts that pass every check; it clears both flags and
        // hides the message.
        lowBalance = false
        outOfRange = false
        binding.v.visibility = View.GONE
        binding.f.strokeWidth = 0
    }

    /**
     * Highlights a card when value is at least its threshold: value 50 lights the 25 and 50 cards
     * and leaves 75 and 100 neutral.
     */
    fun updateCardColor(card: MaterialCardView, value: Int, percentage: Int) {
        val isActive = value >= percentage
        card.setCardBackgroundColor(
            when (isActive) {
                true -> ContextCompat.getColor(requireContext(), R.color.colorPrimary3)
                false -> requireContext().getColor(R.color.neutral_button)
            }
        )
    }

    /**
     * Does nothing while price is 0.0. Otherwise it writes the rate line into binding.w, fills
     * zero source limits from the destination limits, and sets range hints on both fields.
     */
    fun updateRateText(updateEditTextValue: Boolean) {
        val estimate = estimate
        val options = options
        if (estimate.price != 0.0) {
            var exchangeRate: String
            if (isSell) {
                exchangeRate = "1 ${options.src} = ${AmountFormatter.format(estimate.price, options.dstPrecision, CryptoTokens.ValueKind.AMOUNT, CurrencyUtils.isRial(options.dst))} ${options.destName()}"
            } else {
                // In buy mode the rate is shown as the amount of src one destination unit costs,
                // so it inverts the price.
                var amount = 1.0
                var dividerPart = "1"
                val precision = AmountFormatter.decimals(options.srcPrecision, CryptoTokens.ValueKind.AMOUNT, CurrencyUtils.isRial(options.src))
                if (options.isDestRial()) {
                    dividerPart = "10,000"
                    // Rial destination is quoted per 10,000: at price 500000, 1 / 50000 × 10000
                    // gives 0.2, shown as "10,000 … = 0.2".
                    amount /= (estimate.price / 10)
                    amount *= 10000
                } else {
                    amount /= estimate.price
                }
                // Uses at least 3 decimals, even when the source precision allows fewer.
                exchangeRate = "$dividerPart ${options.destName()} = ${AmountFormatter.format(amount, if (precision > 3) precision else 3, options.srcPrecision)}  ${options.src}"

            }

            binding.w.text = exchangeRate
            if (updateEditTextValue) {
                // The empty name skips the ×10 scaling, so the field's own visible number is
                // written back when it is nonzero.
                val amount =
                    parseAmount(
                        binding.i.text.toString(),
                        ""
                    )
                if (amount != 0.0) {
                    binding.i.setValue(amount)
                }
            }
            // Limits of 0.0 are derived from the destination side: minExchangeDst 1,000,000 at
            // price 500,000 gives minExchangeSrc 2.0. The local options is the same object as the
            // field, so the result persists.
            if (options.minExchangeSrc == 0.0) {
                options.minExchangeSrc = options.minExchangeDst / estimate.price
            }
            if (options.maxExchangeSrc == 0.0) {
                options.maxExchangeSrc = options.maxExchangeDst / estimate.price
            }

            // The paying field's hint reads "min - max SYMBOL", using the limits, precision and
            // symbol of whichever side isSell makes the payer.
            val hint = "${AmountFormatter.format(
                if (isSell) options.minExchangeSrc else options.minExchangeDst,
                if (isSell) options.srcPrecision else options.dstPrecision,
                CryptoTokens.ValueKind.AMOUNT,
                CurrencyUtils.isRial(if (isSell) options.src else options.dst)
            )} - ${
                AmountFormatter.format(
                    if (isSell) options.maxExchangeSrc else options.maxExchangeDst,
                    if (isSell) options.srcPrecision else options.dstPrecision,
                    CryptoTokens.ValueKind.AMOUNT,
                    CurrencyUtils.isRial(if (isSell) options.src else options.dst)
                )
            } ${CurrencyUtils.normalizeSymbol(if (isSell) options.src else options.dst).uppercase(Locale.ROOT)}"

            binding.i.hint = hint

            // The receiving field's hint is the mirror of the paying field's hint, using the other
            // side's limits, precision and symbol.
            val destinationHint = "${AmountFormatter.format(
                if (isSell) options.minExchangeDst else options.minExchangeSrc,
                if (isSell) options.dstPrecision else options.srcPrecision,
                CryptoTokens.ValueKind.AMOUNT,
                CurrencyUtils.isRial(if (isSell) options.dst else options.src)
            )} - ${
                AmountFormatter.format(
                    if (isSell) options.maxExchangeDst else options.maxExchangeSrc,
                    if (isSell) options.dstPrecision else options.srcPrecision,
                    CryptoTokens.ValueKind.AMOUNT,
                    CurrencyUtils.isRial(if (isSell) options.dst else options.src)
                )
            } ${CurrencyUtils.normalizeSymbol(if (isSell) options.dst else options.src).uppercase(Locale.ROOT)}"
            binding.h.hint = destinationHint
        }
    }

    /**
     * Turns field text into a number: commas are removed, and empty text or a lone "." gives 0.0.
     * For example, "1,250.5" gives 1250.5, or 12505.0 when exchangeName is "irt" or "rls".
     */
    fun parseAmount(amount: String, exchangeName: String): Double {
        val p: Pattern = Pattern.compile(",")
        var clean = p.matcher(amount).replaceAll("")

        var amount = 0.0
        // Returns before scaling, so empty input is 0.0 for every currency.
        if (clean.isEmpty() || clean == ".")
            return amount

        try {
            val format =
                NumberFormat.getInstance(Locale.ENGLISH)
            // English parsing accepts "." as the decimal separator regardless of the device
            // locale. Text with no leading number throws ParseException, which leaves amount at
            // 0.0.
            amount = format.parse(clean)!!.toDouble()
        } catch (e: ParseException) {
        }

        // Only the exact lowercase names match, so "IRT", or the empty name passed by
        // updateRateText and refreshPairUi, leave the value unscaled.
        if (exchangeName == "irt" || exchangeName == "rls") {
            amount *= 10
        }

        return amount
    }

    /**
     * Rebuilds the pair-dependent views after options or isSell change, then rewrites the rate
     * text and hints without touching binding.i, and finally copies a positive number from
     * binding.h into binding.i.
     */
    fun refreshPairUi() {
        // Resets the slider to 0 for every new pair or direction.
        binding.s.value = 0.0f
        // In sell mode binding.i takes the src precision, symbol and icon and binding.h takes the
        // dst ones; the else branch swaps them.
        if (isSell) {
            val options = options

            binding.i.setNumberPrecious(
                AmountFormatter.decimals(
                    options.srcPrecision,
                    CryptoTokens.ValueKind.AMOUNT,
                    CurrencyUtils.isRial(options.src)
                )
            )
            binding.h.setNumberPrecious(
                AmountFormatter.decimals(
                    options.dstPrecision,
                    CryptoTokens.ValueKind.AMOUNT,
                    CurrencyUtils.isRial(options.dst)
                )
            )
            binding.x.text = CurrencyUtils.normalizeSymbol(options.src).uppercase(Locale.ROOT)
            binding.u.text = CurrencyUtils.normalizeSymbol(options.dst).uppercase(Locale.ROOT)
            CurrencyUtils.loadImage(
                binding.l,
                "https://cdn.coinapp.example/crypto/" + CurrencyUtils.normalizeSymbol(
                    options.src
                )
                    .lowercase(Locale.ROOT) + ".png",
                requireActivity()
            )
            CurrencyUtils.loadImage(
                binding.j,
                "https://cdn.coinapp.example/crypto/" + CurrencyUtils.normalizeSymbol(
                    options.dst
                )
                    .lowercase(Locale.ROOT) + ".png",
                requireActivity()
            )
        } else {
            val options = options
            binding.i.setNumberPrecious(
                AmountFormatter.decimals(
                    options.dstPrecision,
                    CryptoTokens.ValueKind.AMOUNT,
                    CurrencyUtils.isRial(options.dst)
                )
            )
            binding.h.setNumberPrecious(
                AmountFormatter.decimals(
                    options.srcPrecision,
                    CryptoTokens.ValueKind.AMOUNT,
                    CurrencyUtils.isRial(options.src)
                )
            )
            binding.x.text = CurrencyUtils.normalizeSymbol(options.dst).uppercase(Locale.ROOT)
            binding.u.text = CurrencyUtils.normalizeSymbol(options.src).uppercase(Locale.ROOT)
            CurrencyUtils.loadImage(
                binding.j,
                "https://cdn.coinapp.example/crypto/" + CurrencyUtils.normalizeSymbol(
                    options.src
                )
                    .lowercase(Locale.ROOT) + ".png",
                requireActivity()
            )
            CurrencyUtils.loadImage(
                binding.l,
                "https://cdn.coinapp.example/crypto/" + CurrencyUtils.normalizeSymbol(
                    options.dst
                )
                    .lowercase(Locale.ROOT) + ".png",
                requireActivity()
            )
        }
        // Passes false because binding.i is written separately below.
        updateRateText(false)

        // The empty name means no ×10 scaling, so the visible number moves across unchanged.
        val dstNumber = parseAmount(
            binding.h.text.toString(),
            ""
        )
        if (dstNumber > 0) {
            binding.i.setValue(dstNumber)
        }
    }

    // The names the exchange screen's click listeners (FragmentClickListener2/5) read the same state under.
    val exchangeViewModel get() = viewModel
    val isBuy get() = !isSell
    val args get() = options
    val insufficientBalance get() = lowBalance
    val minAmountError get() = outOfRange

    /** Result of a new estimate asked for by the exchange button: opens the confirmation sheet. */
    fun handleExchangeResult(result: Resource<Estimate>) = EstimateObserver(this).invoke(result)
}
