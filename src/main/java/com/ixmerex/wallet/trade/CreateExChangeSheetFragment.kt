package com.ixmerex.wallet.trade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.ixmerex.domain.model.ExchangeOptions
import com.ixmerex.wallet.trade.viewmodel.ExchangeViewModel
import com.walletconnect.AmountFormatter
import com.walletconnect.CreateExchangeSheetBinding
import com.walletconnect.CryptoTokens
import com.walletconnect.CurrencyUtils
import com.walletconnect.FragmentClickListener
import com.walletconnect.FragmentClickListener3
import com.walletconnect.ReEstimateCountdownTimer
import com.walletconnect.Resource
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Confirmation sheet of an instant exchange, opened by the exchange screen once an estimate has
 * arrived: shows what is paid and received at the estimated rate and converts while the estimate
 * is valid (its ttl counts down on the button); once it expires the button asks for a new one.
 */
@AndroidEntryPoint
class CreateExChangeSheetFragment : Hilt_CreateExChangeSheetFragment() {

    lateinit var binding: CreateExchangeSheetBinding

    /** Shared with the exchange screen: the pair is the one shown there. */
    val viewModel: ExchangeViewModel by activityViewModels()

    lateinit var exchangeOptions: ExchangeOptions

    /** True when selling: the source currency is the one paid. */
    var isSrcPrimary = true
    var amount = 0.0
    var receivedAmount = 0.0
    var exchangeRate = 0.0
    var srcDecimal = ""
    var destDecimal = ""
    var exchangeToken = ""
    var exchangeTtl = 0.0

    /** False once the estimate's time ran out; converting then asks for a new estimate first. */
    @JvmField
    var hasEstimate = true

    private var timer: ReEstimateCountdownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys EstimateObserver puts in the arguments
        arguments?.let {
            // With no flag stored, the sheet treats the exchange as a sell.
            isSrcPrimary = it.getBoolean("is_sell", true)
            amount = it.getDouble("amount")
            receivedAmount = it.getDouble("recived_amount")
            exchangeRate = it.getDouble("exchage_rate")
            srcDecimal = it.getString("src_decimal") ?: ""
            destDecimal = it.getString("dest_decimal") ?: ""
            exchangeToken = it.getString("exchange_token") ?: ""
            exchangeTtl = it.getDouble("exchange_ttl")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CreateExchangeSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires the exchange screen to have set the pair before this sheet opens; if it has
        // not, this throws.
        exchangeOptions = viewModel.specificExchangeLive.value!!
        // For a buy the paid and received sides swap, and their decimals swap with them.
        val paid = if (isSrcPrimary) exchangeOptions.src else exchangeOptions.dst
        val received = if (isSrcPrimary) exchangeOptions.dst else exchangeOptions.src
        binding.txtPayAmount.text = "${format(amount, if (isSrcPrimary) srcDecimal else destDecimal, paid)} ${label(paid)}"
        binding.txtReceiveAmount.text =
            "${format(receivedAmount, if (isSrcPrimary) destDecimal else srcDecimal, received)} ${label(received)}"
        // The rate is always quoted from source to destination, whichever side is paid, so it uses
        // the destination decimals.
        binding.txtRate.text =
            "1 ${label(exchangeOptions.src)} = ${format(exchangeRate, destDecimal, exchangeOptions.dst)} ${label(exchangeOptions.dst)}"

        binding.btnConvert.setOnClickListener(FragmentClickListener(this, 1))
        binding.imgClose.setOnClickListener(FragmentClickListener3(this, 2))

        // A new estimate (asked for once this one expired) restarts the countdown
        viewModel.rateEstimateEventsLive.observe(viewLifecycleOwner) { result ->
            if (result is Resource.Success) {
                exchangeRate = result.data.price
                exchangeToken = result.data.token
                exchangeTtl = result.data.tokenTtl
                hasEstimate = true
                binding.txtRate.text =
                    "1 ${label(exchangeOptions.src)} = ${format(exchangeRate, destDecimal, exchangeOptions.dst)} ${label(exchangeOptions.dst)}"
                // startCountdown cancels the running timer first, so only one countdown ever runs.
                startCountdown()
            }
        }
        startCountdown()
    }

    override fun onDestroyView() {
        // Cancelled before the view goes away, so no tick reaches a released binding.
        timer?.cancel()
        super.onDestroyView()
    }

    private fun startCountdown() {
        timer?.cancel()
        // The ttl is multiplied by 1000, so 30.5 becomes 30500. A ttl of 0 gives a timer of zero
        // length.
        timer = ReEstimateCountdownTimer(this, (exchangeTtl * 1000).toLong()).also { it.start() }
    }

    private fun format(value: Double, precision: String, currency: String): String =
        if (precision.isEmpty()) value.toString()
        else AmountFormatter.format(value, precision, CryptoTokens.ValueKind.AMOUNT, CurrencyUtils.isRial(currency))

    private fun label(currency: String): String = CurrencyUtils.normalizeSymbol(currency).uppercase(Locale.ROOT)

    /** Observer over a plain function: the handler of the convert result. */
    class EstimateObserver(private val handler: Function1<Any?, Any?>) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            handler.invoke(value)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
