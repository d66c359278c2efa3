package com.ixmerex.wallet.trade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.ixmerex.data.local.EncryptSharedPref
import com.ixmerex.data.local.SharedPrefs
import com.ixmerex.domain.model.Order
import com.ixmerex.wallet.market.CoinsViewModel
import com.ixmerex.wallet.trade.viewmodel.TradeViewModel
import com.walletconnect.AmountFormatter
import com.walletconnect.AppLogger
import com.walletconnect.ClickDispatcher
import com.walletconnect.CoinPrecisions
import com.walletconnect.CryptoTokens
import com.walletconnect.CurrencyUtils
import com.walletconnect.FragmentClickListener
import com.walletconnect.FragmentClickListener2
import com.walletconnect.FragmentClickListener3
import com.walletconnect.FragmentClickListener5
import com.walletconnect.FragmentClickListener6
import com.walletconnect.FragmentClickListener7
import com.walletconnect.OrderAdapter
import com.walletconnect.Result
import com.walletconnect.TradeBinding
import com.walletconnect.TradeClickListener
import com.walletconnect.TradeConfirmListener
import com.walletconnect.TradeOrdersHandler
import com.walletconnect.rlsToIrt
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import java.util.Locale
import javax.inject.Inject

/**
 * Order-book trading of one market (the DEX page): the market's buy and sell orders, the user's
 * balance of the currency paid, and a market order form (amount by hand, by +step or as 20/50/100 %
 * of the balance) confirmed on ConfirmTradeSheet before it is placed. The market is picked on
 * SelectMarketTradeSheetFragment.
 */
@AndroidEntryPoint
class TradeFragment : Hilt_TradeFragment() {

    @Inject
    lateinit var sharedPrefs: SharedPrefs

    @Inject
    lateinit var encryptSharedPref: EncryptSharedPref

    lateinit var binding: TradeBinding
    val viewModel: TradeViewModel by activityViewModels()
    private val coinsViewModel: CoinsViewModel by activityViewModels()

    lateinit var buyAdapter: OrderAdapter
    lateinit var sellAdapter: OrderAdapter
    var buyOrders: List<Order> = listOf()
    var sellOrders: List<Order> = listOf()

    /** Market shown: source (base) and destination (quote) currency. */
    var src = "btc"
    var dst = "usdt"

    /** Amount step of the market, e.g. "0.000001". */
    @JvmField
    var rate = "0.01"
    var isBuy = true
    var lastPrice = 0.0
    var srcBalance = 0.0
    var dstBalance = 0.0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TradeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buyAdapter = OrderAdapter(requireContext(), Order.Type.BUY, sharedPrefs)
        sellAdapter = OrderAdapter(requireContext(), Order.Type.SELL, sharedPrefs)
        // Both sides use the same handler, so a picked buy or sell order fills the form the same
        // way.
        buyAdapter.onOrderClick = { order -> onOrderPicked(order) }
        sellAdapter.onOrderClick = { order -> onOrderPicked(order) }
        binding.listOne.adapter = buyAdapter
        binding.listTwo.adapter = sellAdapter

        binding.tvMarketPair.setOnClickListener(FragmentClickListener5(this, 6))
        binding.tabOne.setOnClickListener(FragmentClickListener(this, 2))
        binding.tabTwo.setOnClickListener(FragmentClickListener2(this, 6))
        // This tab shows only the sell list, capped at ten rows.
        binding.tabThree.setOnClickListener {
            binding.tabOne.alpha = 0.4f
            binding.tabTwo.alpha = 0.4f
            binding.tabThree.alpha = 1f
            sellAdapter.itemLimit = 10
            sellAdapter.notifyDataSetChanged()
            binding.listOne.visibility = View.GONE
            binding.listTwo.visibility = View.VISIBLE
        }
        binding.tv20Percent.setOnClickListener(FragmentClickListener3(this, 3))
        binding.tv50Percent.setOnClickListener(TradeClickListener(this, 1))
        binding.tv100Percent.setOnClickListener(FragmentClickListener7(this, 5))
        binding.btnPlus.setOnClickListener(FragmentClickListener6(this, 5))
        // Buy writes the state directly; showSide then runs from the state observer, not from
        // here.
        binding.btnBuy.setOnClickListener { viewModel.state.value = true }
        binding.btnSell.setOnClickListener(TradeClickListener(this, 0))
        binding.btnSubmit.setOnClickListener(ClickDispatcher(this, 4))
        // The trade tab's entries: its other pages, and the log-in page while no user token is stored.
        view.findViewById<View>(R.id.trade_entries).visibility = if (parentFragment is DexFragment) View.GONE else View.VISIBLE
        // The token is checked only when the view is created; logging in elsewhere shows up only
        // after the view is recreated.
        view.findViewById<View>(R.id.btn_trade_login).visibility = if (encryptSharedPref.getUserToken() == null) View.VISIBLE else View.GONE
        mapOf(R.id.btn_open_exchange to R.id.exchangeFragment, R.id.btn_open_dex to R.id.dexFragment, R.id.btn_open_bridge to R.id.bridgeFragment, R.id.btn_trade_login to R.id.loginFragment)
            .forEach { (button, page) -> view.findViewById<View>(button).setOnClickListener { findNavController().navigate(page) } }
        viewModel.state.asLiveData().observe(viewLifecycleOwner) { buy -> showSide(buy) }
        viewModel.clickEvent.observe(viewLifecycleOwner) { clicked ->
            if (clicked) {
                // Reset before confirming, so a redelivered true (LiveData hands its last value to
                // a new observer) does not open a second sheet.
                viewModel.clickEvent.value = false
                confirmOrder()
            }
        }

        viewModel.balancesLive.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> {
                    srcBalance = result.data.first
                    dstBalance = result.data.second
                    showBalance()
                }
                is Result.Error -> CurrencyUtils.showError(requireContext(), result.message)
                is Result.Loading -> {}
            }
        }
        coinsViewModel.coinStatLive.observe(viewLifecycleOwner) { stats ->
            src = stats.src
            dst = stats.dst
            // A missing or unparsable latest price becomes 0.0, which is shown as "-" and gives no
            // percentage amount for buys.
            lastPrice = stats.latest?.toDoubleOrNull() ?: 0.0
            loadMarket()
        }
        // Shows the current market before any market stat has arrived.
        loadMarket()
    }

    /** Shows the market: its name, price, amount step, order book and the user's balances. */
    private fun loadMarket() {
        binding.tvMarketPair.text = "${label(src)}/${label(dst)}"
        binding.tvLastPrice.text = if (lastPrice == 0.0) "-" else AmountFormatter.format(
            lastPrice,
            CoinPrecisions.getPricePrecision(src + dst.rlsToIrt(), sharedPrefs),
            CryptoTokens.ValueKind.PRICE,
            CurrencyUtils.isRial(dst)
        )
        // The step changes with the market, so the input's decimals follow it and the text is
        // cleared. Otherwise an amount typed for the old market would carry over.
        rate = CoinPrecisions.getAmountPrecision(src + dst.rlsToIrt(), sharedPrefs)
        binding.amountInput.setNumberPrecious(AmountFormatter.decimals(rate, CryptoTokens.ValueKind.AMOUNT, false))
        binding.amountInput.setText("")
        viewModel.getCurrencyBalances(src, dst)
        val ordersHandler = TradeOrdersHandler(this)
        viewModel.repository.getMarketOrders(src, dst).asLiveData().observe(viewLifecycleOwner) {
            ordersHandler.invoke(it)
        }
    }

    private fun showSide(buy: Boolean) {
        isBuy = buy
        binding.btnBuy.alpha = if (buy) 1f else 0.4f
        binding.btnSell.alpha = if (buy) 0.4f else 1f
        binding.btnSubmit.text = getString(if (buy) R.string.buy else R.string.sell)
        showBalance()
    }

    /** A buy pays with the quote currency, a sell with the base currency. */
    private fun showBalance() {
        val currency = if (isBuy) dst else src
        val balance = if (isBuy) dstBalance else srcBalance
        binding.tvBalance.text = "${AmountFormatter.format(
            balance,
            CoinPrecisions.getDisplayPrecision(currency.rlsToIrt(), sharedPrefs),
            CryptoTokens.ValueKind.AMOUNT,
            CurrencyUtils.isRial(currency)
        )} ${label(currency)}"
    }

    private fun onOrderPicked(order: Order) {
        AppLogger.log("order picked $order")
        // The picked order's price becomes the price used by the percentage buttons and by the
        // order placed; the shown last price is not updated.
        lastPrice = order.price
        binding.amountInput.setValue(order.amount)
    }

    /**
     * Fills the amount with fraction of the balance paid: for a buy the quote balance at the last
     * price, for a sell the base balance; the percentage picked is marked.
     */
    fun applyPercent(fraction: Double, view: TextView) {
        val amount = if (isBuy) {
            // For example, 1000 USDT × 0.5 / 50000 gives 0.01 BTC. With no known price the amount
            // is 0.
            if (lastPrice > 0) dstBalance * fraction / lastPrice else 0.0
        } else {
            // For example, 2 BTC × 0.2 gives 0.4 BTC.
            srcBalance * fraction
        }
        binding.amountInput.setValue(amount)
        listOf(binding.tv20Percent, binding.tv50Percent, binding.tv100Percent).forEach {
            it.alpha = if (it == view) 1f else 0.4f
        }
    }

    private fun confirmOrder() {
        val amount = AmountFormatter.parseAmount(binding.amountInput.text.toString(), rate)
        // A zero or negative amount is refused before any sheet opens.
        if (amount <= 0.0) {
            Toast.makeText(requireContext(), R.string.check_amount, Toast.LENGTH_SHORT).show()
            return
        }
        // Built before the sheet is shown, so edits made while it is open do not change the order.
        // Price may be 0.0 when no price is known.
        val order = Order(
            src = src,
            dst = dst,
            type = if (isBuy) Order.Type.BUY else Order.Type.SELL,
            execution = Order.Execution.MARKET,
            price = lastPrice,
            amount = amount
        )
        // The first argument is true for a sell. Cancel does nothing, and the form keeps its
        // values.
        ConfirmTradeSheet(!isBuy, src, dst, amount, lastPrice, object : TradeConfirmListener {
            override fun onConfirm() {
                placeOrder(order)
            }

            override fun onCancel() {
            }
        }).show(childFragmentManager, null)
    }

    private fun placeOrder(order: Order) {
        viewModel.repository.submitOrder(order).asLiveData().observe(viewLifecycleOwner) { result ->
            binding.progressTrade.visibility = if (result is Result.Loading) View.VISIBLE else View.GONE
            when (result) {
                is Result.Success -> {
                    Toast.makeText(requireContext(), R.string.transaction_submitted, Toast.LENGTH_SHORT).show()
                    // Balances are reloaded after a successful order, so the shown balance
                    // reflects it.
                    viewModel.getCurrencyBalances(src, dst)
                }
                is Result.Error -> CurrencyUtils.showError(requireContext(), result.message)
                is Result.Loading -> {}
            }
        }
    }

    private fun label(currency: String): String = CurrencyUtils.normalizeSymbol(currency).uppercase(Locale.ROOT)

    companion object {
        const val INIT_FLAG = 0
        const val DEFAULT_VALUE = 0
        const val DEFAULT_STATE = 0
    }
}
