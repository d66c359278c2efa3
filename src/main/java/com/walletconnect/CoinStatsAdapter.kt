package com.walletconnect

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixmerex.data.local.SharedPrefs
import com.ixmerex.domain.model.CoinStats
import io.ixmerex.R
import java.util.Locale

/**
 * Market list of the trade screen's market picker (MarketTradeFragment): one row per market with
 * its last price and day change; a tap hands the market to itemClickListener.
 */
class CoinStatsAdapter(
    private val context: Context,
    private val sharedPrefs: SharedPrefs,
) : ListAdapter<CoinStats, CoinStatsAdapter.ViewHolder>(Diff) {

    /**
     * Null means a tap on a row does nothing.
     */
    var itemClickListener: ItemClickListener<CoinStats>? = null

    class ViewHolder(val binding: MarketRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.market_item, parent, false)
        return ViewHolder(MarketRowBinding.bind(view))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val stats = getItem(position)
        // Normalized symbols feed the label, the precision key and both icon URLs.
        val src = CurrencyUtils.normalizeSymbol(stats.src)
        val dst = CurrencyUtils.normalizeSymbol(stats.dst)
        val binding = holder.binding
        binding.txtMarketSymbol.text = "${src.uppercase(Locale.ROOT)}/${dst.uppercase(Locale.ROOT)}"
        // A missing or unparsable latest price shows "-" instead of a number.
        val latest = stats.latest?.toDoubleOrNull()
        binding.txtMarketPrice.text = if (latest == null) "-" else AmountFormatter.format(
            latest,
            CoinPrecisions.getPricePrecision(src + dst, sharedPrefs),
            CryptoTokens.ValueKind.PRICE,
            CurrencyUtils.isRial(stats.dst)
        )
        // A missing day change counts as 0 and shows green; only a negative change is red.
        val change = stats.dayChange ?: 0f
        // Locale.US keeps the decimal point a dot: 3.456 shows as "3.46%", a missing value as
        // "0.00%".
        binding.txtPriceLabel.text = String.format(Locale.US, "%.2f%%", change)
        binding.txtPriceLabel.setTextColor(context.getColor(if (change < 0) R.color.colorRed else R.color.colorGreen))
        // The favorite star is always hidden in this list.
        binding.imgFavorite.visibility = View.GONE
        // Icon URLs use the lowercased symbol; the launcher icon stands in while an icon loads.
        Glide.with(context).load("https://cdn.coinicons.example/crypto/${src.lowercase(Locale.ROOT)}.png")
            .placeholder(R.mipmap.ic_launcher).into(binding.imgSrc)
        Glide.with(context).load("https://cdn.coinicons.example/crypto/${dst.lowercase(Locale.ROOT)}.png")
            .placeholder(R.mipmap.ic_launcher).into(binding.imgDst)
        binding.root.setOnClickListener {
            // The position is read at tap time and can be RecyclerView.NO_POSITION if the row was
            // removed; stats is the item bound.
            itemClickListener?.onItemClick(holder.bindingAdapterPosition, stats)
        }
    }

    private object Diff : DiffUtil.ItemCallback<CoinStats>() {
        /**
         * A market is identified by its src/dst pair, so a price change rebinds the row rather
         * than replacing it.
         */
        override fun areItemsTheSame(oldItem: CoinStats, newItem: CoinStats) =
            oldItem.src == newItem.src && oldItem.dst == newItem.dst

        /**
         * Content equality rests on CoinStats.equals.
         */
        override fun areContentsTheSame(oldItem: CoinStats, newItem: CoinStats) = oldItem == newItem
    }
}
