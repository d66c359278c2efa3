/*
 * Shows wallet tokens in a RecyclerView list. onCreateViewHolder inflates item_token and builds a
 * binding from its required child views, and onBindViewHolder fills that binding from one token.
 * Binding sets icons, coin and network labels, balance and price text, then reads the display
 * currency and two stored rates from SharedPrefs through a Hilt entry point. When that currency is
 * "irt" or "btc" and its rate is stored, the USDT-based values are rescaled and overwrite the
 * plain values set earlier, so the order of steps decides what is shown. Row clicks report the
 * token and its position to itemClickListener.
 */
package com.walletconnect

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.ixmerex.data.local.SharedPrefs
import com.ixmerex.domain.model.Token
import dagger.hilt.EntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.ixmerex.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale

class WalletTokensAdapter(
    val context: Context
) :
    ListAdapter<Token, WalletTokensAdapter.TokenViewHolder>(TokenDiffCallback()) {

    @JvmField
    var itemClickListener: ItemClickListener<Token>? = null

    /** The list differ callers submit to and read from: the ListAdapter's own (submitList, currentList). */
    val differ: WalletTokensAdapter
        get() = this

    init {
        ArrayList<Any>()
    }

    class TokenViewHolder(var binding: ItemTokenBinding) : RecyclerView.ViewHolder(binding.root) {
        object ViewType {
            const val viewType = 0
        }
    }

    /**
     * Lets the adapter, which is built with a plain Context, fetch the singleton SharedPrefs from
     * the application. onBindViewHolder looks it up again for each read.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface SharedPrefsEntryPoint {
        fun getSharedPrefs(): SharedPrefs
    }

    override fun onBindViewHolder(holder: TokenViewHolder, position: Int) {
        val binding = holder.binding
        val token = getItem(position)

        // Tokens with a contract address use imageSymbol, falling back to symbol, and throw if
        // both are null. Native coins use the network name, with both ETH layer-two networks
        // mapped to eth. For example, "ETH (Arbitrum)" with no contract gives "eth".
        val symbol = token.contractAddress?.let {
            (token.imageSymbol ?: token.symbol)!!
        } ?: when (token.netwok) {
            "ETH (OPTIMISM)", "ETH (Arbitrum)" -> "eth"
            else -> token.netwok
        }

        val cdnAddress = "https://cdn.tokens.example/crypto/"

        // The file name is lower-cased with Locale.ROOT, so the device locale cannot change the
        // letters. Symbol "USDT" becomes usdt.png under the base address.
        val imageUrl =
            cdnAddress.plus(symbol.plus(".png").lowercase(Locale.ROOT))

        AppLogger.sink.log("token in adapter is $token")

        if (token.isCustom) binding.imgCustomToken.visibility = View.VISIBLE else binding.imgCustomToken.visibility =
            View.GONE

        // The launcher icon is shown while the image loads.
        Glide.with(context).load(imageUrl).placeholder(R.mipmap.ic_launcher).into(binding.imgSrc)

        // The network icon is a local drawable for the two layer-two networks and a remote URL
        // otherwise. asDrawable lets Glide load either the Int resource or the String.
        val netWorkIcon = when (token.netwok) {
            "ETH (OPTIMISM)" -> R.drawable.optimism
            "ETH (Arbitrum)" -> R.drawable.ic_arb_sv
            else -> cdnAddress.plus(token.netwok.plus(".png").lowercase(Locale.ROOT))
        }
        Glide.with(context).asDrawable().load(netWorkIcon).placeholder(R.mipmap.ic_launcher)
            .into(binding.imgDst)


        // For contract tokens, the chain name goes in the coin slot and the token symbol in the
        // network slot; native coins show their symbol and network directly.
        val contractAddress = token.contractAddress
        if (contractAddress != null) {
            binding.tvCoin.text = CryptoTokens.chainNameBySymbol(token.netwok)
            binding.tvNetwork.text = token.symbol
        } else {
            binding.tvCoin.text = token.symbol
            binding.tvNetwork.text = token.netwok
        }

        // balanceToUsdt is shown as-is here. The irt or btc branch below may replace it, and an
        // Error balance finally replaces it with a dash.
        val priceToBtc = token.balanceToUsdt
        binding.tvLatestPrice.text = priceToBtc

        val sharedCoinNetwork =
            EntryPointAccessors.fromApplication(context, SharedPrefsEntryPoint::class.java).getSharedPrefs()
                .getSharedCoinNetwork()
        binding.tvLatestPriceLabel.text = sharedCoinNetwork
        binding.tvPriceValueLabel.text = sharedCoinNetwork

        val tetherPriceString =
            EntryPointAccessors.fromApplication(context, SharedPrefsEntryPoint::class.java).getSharedPrefs()
                .getTetherPrice()

        // Divides by 10 at the scale of the stored string, rounding HALF_EVEN: "12.5" gives 1.25,
        // which rounds to 1.2. A non-numeric stored value throws NumberFormatException.
        val evidenceValueTether = tetherPriceString?.let {
            BigDecimal(it).divide(BigDecimal("10"), RoundingMode.HALF_EVEN)
        }

        Log.i("WalletTokensAdapter", "bindData: usadtTotether is $evidenceValueTether")

        val btcToUsdt =
            EntryPointAccessors.fromApplication(context, SharedPrefsEntryPoint::class.java).getSharedPrefs()
                .getBtcToUsdtPrice()
        Log.i(
            "WalletTokensAdapter",
            "bindData: usadtToBtc is ${
                EntryPointAccessors.fromApplication(context, SharedPrefsEntryPoint::class.java).getSharedPrefs()
                    .getBtcToUsdtPrice()
            }"
        )

        // This is null when no BTC price is stored, and the btc branch below is then skipped.
        val evidenceValueBtc = btcToUsdt?.let {
            BigDecimal(it).toPlainString()
        }

        Log.i("WalletTokensAdapter", "bindData: usadtToBtc is $evidenceValueBtc")



        // A null or empty price hides the latest-price text and its label and clears the price
        // value.
        token.priceToUsdt.let {
            if (it.isNullOrEmpty()) {
                binding.tvLatestPrice.visibility = View.GONE
                binding.tvLatestPriceLabel.visibility = View.GONE
                binding.tvPriceValue.text = ""
            } else {
                binding.tvLatestPrice.visibility = View.VISIBLE
                binding.tvLatestPriceLabel.visibility = View.VISIBLE
                binding.tvPriceValue.text = token.priceToUsdt
            }
        }

        // A null or empty balance is treated as still loading: the amount is hidden and the
        // progress bar is shown.
        token.balance.let {
            if (it.isNullOrEmpty()) {
                binding.tvAmount.visibility = View.GONE
                binding.progress.visibility = View.VISIBLE
            } else {
                binding.tvAmount.visibility = View.VISIBLE
                binding.progress.visibility = View.GONE
                // An "Error" balance shows the pending string instead of a number.
                val pendingStr = if (token.balance == "Error") {
                    context.getString(R.string.pending)
                } else {
                    val balance = token.balance!!
                    try {
                        DecimalFormat(
                            "0.######", DecimalFormatSymbols(Locale.US)
                        ).apply { roundingMode = RoundingMode.FLOOR }
                            .format(balance.toDouble())
                    } catch (e: Exception) {
                        balance
                    }
                }
                binding.tvAmount.text = pendingStr

            }
        }




        // Both conditions must hold; any other currency code, or a missing rate, leaves the
        // USDT-based texts set above.
        if (sharedCoinNetwork == "irt" && evidenceValueTether != null) {
            token.balanceToUsdt?.let {
                // A "-" value keeps the text that was set earlier.
                if (it == "-") {

                } else {
                    // This branch runs only when evidenceValueTether is set.
                    val newValue =
                        BigDecimal(it).multiply(evidenceValueTether).toPlainString()
                    // Keeps at most two decimals: a balanceToUsdt of "100" at rate 1.2 gives
                    // 120.0, which shows as 120.
                    val formattedValue =
                        DecimalFormat("0.##", DecimalFormatSymbols(Locale.US)).format(
                            newValue.toDouble(),
                        )
                    binding.tvLatestPrice.text = formattedValue
                }

            }

            token.priceToUsdt?.let {
                // An Error or empty price leaves tvPriceValue as it was set above.
                if (it == "Error" || it.isEmpty()) {

                } else {
                    val newValue =
                        BigDecimal(it).multiply(evidenceValueTether).toPlainString()
                    val formattedValue =
                        DecimalFormat("0.##", DecimalFormatSymbols(Locale.US)).format(
                            newValue.toDouble(),
                        )
                    // Formats twice, first to at most two decimals and then with thousands
                    // grouping: 1234.567 becomes 1234.57, then 1,234.57.
                    val formattedMoneyValue =
                        DecimalFormat("###,###.##", DecimalFormatSymbols(Locale.US)).format(
                            formattedValue.toDouble()
                        )

                    binding.tvPriceValue.text = formattedMoneyValue
                }

            }
        } else if (sharedCoinNetwork == "btc" && evidenceValueBtc != null) {
            // The BTC rate is multiplied in at full BigDecimal precision, with no rounding or
            // grouping. For example, "50" times "0.00002" shows 0.00100.
            token.balanceToUsdt?.let {
                if (it == "Error" || it == "-") {

                } else {
                    val newValue =
                        BigDecimal(it).multiply(BigDecimal(evidenceValueBtc)).toPlainString()
                    binding.tvLatestPrice.text = newValue
                }

            }

            token.priceToUsdt?.let {
                if (it == "Error" || it.isEmpty()) {

                } else {
                    val newValue =
                        BigDecimal(it).multiply(BigDecimal(evidenceValueBtc)).toPlainString()
                    binding.tvPriceValue.text = newValue
                }

            }
        }

        // Runs after the currency branches, so an Error balance shows a dash even if a rescaled
        // value was set.
        if (token.balance == "Error") {
            binding.tvLatestPrice.text = "-"
        }


        binding.root.setOnClickListener {
            // bindingAdapterPosition is read when the click happens, so it follows moves made
            // after binding. It is RecyclerView.NO_POSITION if the item has since been removed.
            itemClickListener?.onItemClick(token, holder.bindingAdapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TokenViewHolder {
        // The row is inflated without attaching it, because RecyclerView attaches it. Every child
        // is resolved up front, so a layout missing any of them throws here rather than during
        // binding.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_token, parent, false)

        // Looks up a required child view; a missing one fails with its resource name
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireChild(id: Int): T =
            ViewBindingUtils.findChildViewById(id, view) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        val imgCustomToken: AppCompatImageView =
            requireChild(R.id.img_custom_token)
        val imgDst: AppCompatImageView =
            requireChild(R.id.img_dst)
        val imgSrc: AppCompatImageView =
            requireChild(R.id.img_src)
        // layout_icons is only checked for presence; the binding does not keep it.
        requireChild<ConstraintLayout>(R.id.layout_icons)
        val progress: LinearProgressIndicator =
            requireChild(R.id.progress)
        val tvAmount: MaterialTextView =
            requireChild(R.id.tv_amount)
        val tvCoin: MaterialTextView =
            requireChild(R.id.tv_coin)
        val tvLatestPrice: MaterialTextView =
            requireChild(R.id.tv_latest_price)
        val tvLatestPriceLabel: MaterialTextView =
            requireChild(R.id.tv_latest_price_label)
        val tvNetwork: MaterialTextView =
            requireChild(R.id.tv_network)
        val tvPriceValue: MaterialTextView =
            requireChild(R.id.tv_price_value)
        val tvPriceValueLabel: MaterialTextView =
            requireChild(R.id.tv_price_value_label)
        return TokenViewHolder(
            ItemTokenBinding(
                view as ConstraintLayout,
                imgCustomToken,
                imgDst,
                imgSrc,
                progress,
                tvAmount,
                tvCoin,
                tvLatestPrice,
                tvLatestPriceLabel,
                tvNetwork,
                tvPriceValue,
                tvPriceValueLabel
            )
        )
    }

    /**
     * Both checks use equals, so a token whose fields change is treated as a different item rather
     * than an updated one.
     */
    class TokenDiffCallback : DiffUtil.ItemCallback<Token>() {
        override fun areItemsTheSame(oldItem: Token, newItem: Token) = oldItem == newItem

        override fun areContentsTheSame(oldItem: Token, newItem: Token) = oldItem == newItem
    }
}
