/*
 * Shows one wallet transaction. onCreateView inflates the layout and collects its child views into
 * a binding. onViewCreated then observes the transaction held by the activity-scoped
 * WalletViewModel and fills the bound views from it: a signed amount, the date, the status, and a
 * fee converted out of the chain's smallest unit. It also picks a block-explorer URL by
 * transaction type and keeps it in a field, which a click listener later opens with an ACTION_VIEW
 * intent. onCreateView must run first, because every later step reads the binding it assigns.
 */
package com.ixmerex.wallet.wallet

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.textview.MaterialTextView
import com.ixmerex.domain.model.Transaction
import com.ixmerex.wallet.market.CoinsViewModel
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.CoinValueObserver
import com.walletconnect.TransactionDetailBinding
import com.walletconnect.CurrencyUtils
import com.walletconnect.AppLogger
import org.web3j.utils.Convert
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import java.math.BigDecimal

@AndroidEntryPoint
class TransactionDetailFragment : Hilt_TransactionDetailFragment() {
    /**
     * Both view models are scoped to the host activity, so they outlive this fragment's view and
     * are the same instances any other fragment of that activity gets through activityViewModels.
     */
    private val walletViewModel: WalletViewModel by activityViewModels()
    private val coinsViewModel: CoinsViewModel by activityViewModels()

    /**
     * Assigned in onCreateView and read in onViewCreated and the observers, so touching it before
     * the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: TransactionDetailBinding
    /**
     * The observer writes this field and the click listener reads it at click time, so a click
     * opens the URL of the latest emitted transaction.
     */
    private var explorerUrl = ""


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_transaction_detail, container, false)
        // Each lookup casts to the expected widget type and throws through missingView when the id
        // is absent, so a layout lacking any of these views fails here rather than later.
        val cardTransactionDetail =
            CurrencyUtils.findChildViewById(R.id.card_transaction_detail, view) as CardView?
                ?: throw missingView(view, R.id.card_transaction_detail)
        val imgBack = CurrencyUtils.findChildViewById(R.id.img_back, view) as AppCompatImageView?
            ?: throw missingView(view, R.id.img_back)
        val tvLink = CurrencyUtils.findChildViewById(R.id.tv_link, view) as TextView?
            ?: throw missingView(view, R.id.tv_link)
        val tvTransactionDetailTitle =
            CurrencyUtils.findChildViewById(R.id.tv_transaction_detail_title, view) as MaterialTextView?
                ?: throw missingView(view, R.id.tv_transaction_detail_title)
        val tvTransactionPriceValue =
            CurrencyUtils.findChildViewById(R.id.tv_transaction_price_value, view) as MaterialTextView?
                ?: throw missingView(view, R.id.tv_transaction_price_value)
        val tvTransactionValue =
            CurrencyUtils.findChildViewById(R.id.tv_transaction_value, view) as MaterialTextView?
                ?: throw missingView(view, R.id.tv_transaction_value)
        val tvTxDate =
            CurrencyUtils.findChildViewById(R.id.tv_tx_date, view) as MaterialTextView?
                ?: throw missingView(view, R.id.tv_tx_date)
        val tvTxDateLabel =
            CurrencyUtils.findChildViewById(R.id.tv_tx_date_label, view) as MaterialTextView?
                ?: throw missingView(view, R.id.tv_tx_date_label)
        val tvTxFee =
            CurrencyUtils.findChildViewById(R.id.tv_tx_fee, view) as MaterialTextView?
                ?: throw missingView(view, R.id.tv_tx_fee)
        val tvTxFeeLabel =
            CurrencyUtils.findChildViewById(R.id.tv_tx_fee_label, view) as MaterialTextView?
                ?: throw missingView(view, R.id.tv_tx_fee_label)
        val tvTxStatus =
            CurrencyUtils.findChildViewById(R.id.tv_tx_status, view) as MaterialTextView?
                ?: throw missingView(view, R.id.tv_tx_status)
        val tvTxStatusLabel =
            CurrencyUtils.findChildViewById(R.id.tv_tx_status_label, view) as MaterialTextView?
                ?: throw missingView(view, R.id.tv_tx_status_label)
        val viewOne = CurrencyUtils.findChildViewById(R.id.view_one, view) ?: throw missingView(view, R.id.view_one)
        val viewTopDivider =
            CurrencyUtils.findChildViewById(R.id.view_top_divider, view) ?: throw missingView(view, R.id.view_top_divider)
        val viewTwo = CurrencyUtils.findChildViewById(R.id.view_two, view) ?: throw missingView(view, R.id.view_two)

        // The root is cast to ScrollView, so the layout's root element must be one or this throws
        // ClassCastException.
        binding = TransactionDetailBinding(
            view as ScrollView,
            cardTransactionDetail,
            imgBack,
            tvLink,
            tvTransactionDetailTitle,
            tvTransactionPriceValue,
            tvTransactionValue,
            tvTxDate,
            tvTxFee,
            tvTxStatus,
            tvTxStatusLabel,
            viewOne,
            viewTwo
        )
        return view
    }

    // Error raised when a required child view is absent from the inflated layout
    private fun missingView(view: View, id: Int): NullPointerException {
        // getResourceName returns the full "package:type/entry" form, which makes the message name
        // the exact missing view.
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        // LiveData hands its current value to a new observer, so a recreated view is refilled at
        // once.
        walletViewModel.transactionUpdate.observe(viewLifecycleOwner, Observer {
            val transaction = it as Transaction?
            AppLogger.a.a("in tx details $transaction ")
            // The transaction is required to be non-null. A null emission throws a
            // NullPointerException at the double-bang.
            if (transaction!!.isSend) {
                // The sign is written first and the amount appended after it, giving text such as
                // "-0.5 ETH".
                binding.d.text = "-"
                binding.d.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red_title
                    )
                )
            } else {
                binding.d.text = "+"
                binding.d.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green_title
                    )
                )
            }

            val symbol = transaction.symbol
            // With no symbol, the type stands in for it, so a value 2 with type "BNB" yields "+2
            // BNB" for a receive.
            if (symbol == null) {
                binding.d.append("${transaction.value} ${transaction.type}")
            } else {
                binding.d.append("${transaction.value} $symbol")
            }
            // USDT and USDC transactions skip the coin-list observer. Every other symbol hands
            // each coin-list emission to CoinValueObserver together with this transaction and
            // fragment.
            if (transaction.symbol == "USDT" || transaction.symbol == "USDC") {
            } else {
                coinsViewModel.allCoinsLiveData.observe(
                    viewLifecycleOwner,
                    Observer<Any?> { CoinValueObserver(transaction, this).invoke(it) }
                )
            }
            // The timestamp is shown as stored, with no formatting.
            binding.e.text = transaction.timeStamp
            // isError must be non-null for this check, or the double-bang throws.
            if (transaction.isError!!) {
                (binding.i as MaterialTextView).text = getString(R.string.unsuccessful)
                (binding.i as MaterialTextView).setTextColor(requireContext().getColor(R.color.red_title))
            } else {
                (binding.i as MaterialTextView).text = getString(R.string.successful)
                (binding.i as MaterialTextView).setTextColor(requireContext().getColor(R.color.green_title))
            }

            // With no gasPrice the fee view is left unchanged.
            if (transaction.gasPrice != null) {
                binding.f.text = buildString {
                    // TRX and BTC treat gasPrice as the whole fee in their smallest unit. Other
                    // types multiply gasPrice by gasLimit in wei.
                    val txFee = when (transaction.type) {
                        "TRX" -> {
                            val txFeeInSun = BigDecimal(transaction.gasPrice!!)
                            val conversionFactor = BigDecimal.TEN.pow(6)
                            // Dividing by a power of ten is always exact, so divide without a
                            // scale cannot throw. For example, 1500000 sun gives 1.5.
                            txFeeInSun.divide(conversionFactor)
                        }

                        "BTC" -> {
                            val txFeeInSatoshi = BigDecimal(transaction.gasPrice!!)
                            val conversionFactor = BigDecimal.TEN.pow(8)
                            // For example, 2500 satoshi divided by 10^8 gives 0.000025.
                            txFeeInSatoshi.divide(conversionFactor)
                        }

                        else -> {
                            val gasPrice = transaction.gasPrice?.let { price -> BigDecimal(price) }
                                ?: BigDecimal(0)
                            // A missing gasLimit becomes zero, which makes the fee 0. For example,
                            // 20000000000 wei times 21000 is 4.2E14 wei, shown as 0.00042.
                            val gasUsed = transaction.gasLimit?.let { limit -> BigDecimal(limit) }
                                ?: BigDecimal(0)
                            (Convert.fromWei(
                                gasPrice * gasUsed,
                                Convert.Unit.ETHER
                            )).toPlainString()
                        }
                    }
                    // txFee is a BigDecimal in the first two branches and a plain string in the
                    // last, and either one is put into the text by string interpolation.
                    append("$txFee ${transaction.type}")
                }
            }

            // A type matching no branch clears explorerUrl, so no link is opened for it.
            when (transaction.type) {
                "ETH" -> {
                    // Each case builds the explorer URL from the transaction hash txh. The match
                    // is on the exact type string, so "ETH (OPTIMISM)" and "ETH2" differ from
                    // "ETH".
                    explorerUrl = "https://etherscan.io/tx/${transaction.txh}"
                }

                "TRX" -> {
                    explorerUrl = "https://tronscan.org/#/transaction/${transaction.txh}"

                }

                "BTC" -> {
                    explorerUrl = "https://mempool.space/tx/${transaction.txh}"
                }

                "MATIC" -> {
                    explorerUrl = "https://polygonscan.com/tx/${transaction.txh}"
                }

                "BNB" -> {
                    explorerUrl = "https://bscscan.com/tx/${transaction.txh}"

                }

                "AVAX" -> {
                    explorerUrl = "https://snowtrace.io/tx/${transaction.txh}"
                }

                "FTM" -> {
                    explorerUrl = "https://ftmscan.com/tx/${transaction.txh}"
                }

                "ETH (OPTIMISM)" -> {
                    explorerUrl = "https://optimistic.etherscan.io/tx/${transaction.txh}"
                }

                "ETH2" -> {
                    explorerUrl = "https://zkscan.io/explorer/transactions/${transaction.txh}"
                }

                else -> {
                    explorerUrl = ""
                }
            }
            // The listener is set again on each emission, and it reads explorerUrl when it runs,
            // not when it is registered.
            binding.h.setOnClickListener {
                // An empty URL means the type is unknown, so the click does nothing.
                if (explorerUrl.isEmpty()) return@setOnClickListener
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(explorerUrl))
                startActivity(intent)
            }
        })

        // This listener is set once, outside the observer, so going back works even before any
        // transaction arrives.
        binding.a.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    companion object {
        const val defaultIndex = 0
        const val DEFAULT_DRAWABLE_ID = 0
    }
}
