package com.walletconnect

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixmerex.domain.model.Network
import io.ixmerex.R

/** Rows of selectable networks; the selected one is marked, a tap hands the row to [onClick]. */
class NetworkAdapter(private val context: Context) : RecyclerView.Adapter<NetworkAdapter.Holder>() {

    var items: List<Network> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            // Every assignment redraws all rows with no diffing. A change made to the list's
            // contents after assignment redraws nothing until a new list is set.
            notifyDataSetChanged()
        }

    var onClick: (Network) -> Unit = {}

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_network_name)
        val coin: TextView = view.findViewById(R.id.tv_network_coin)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_network, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val network = items[position]
        holder.name.text = network.networkName
        holder.coin.text = network.coin
        // The selected state comes only from the model, so a recycled row never keeps the mark of
        // the network it showed before.
        holder.itemView.isSelected = network.isSelected
        // The row's network is fixed at bind time, while onClick is read at tap time, so a handler
        // set later still applies.
        holder.itemView.setOnClickListener { onClick(network) }
    }
}
