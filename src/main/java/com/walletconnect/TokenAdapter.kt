package com.walletconnect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixmerex.domain.model.Token
import io.ixmerex.R

/** Token picker rows (symbol, network, balance); a tap hands the token to [listener]. */
class TokenAdapter(private val listener: ItemClickListener<Token>) :
    ListAdapter<Token, TokenAdapter.Holder>(DIFF) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val symbol: TextView = view.findViewById(R.id.tv_token_row_symbol)
        val network: TextView = view.findViewById(R.id.tv_token_row_network)
        val balance: TextView = view.findViewById(R.id.tv_token_row_balance)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_token_pick, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val token = getItem(position)
        holder.symbol.text = token.symbol
        holder.network.text = token.netwok
        holder.balance.text = token.balance
        // The position is read at tap time, so it follows moves made after binding; while the row
        // is being removed it can be NO_POSITION (-1).
        holder.itemView.setOnClickListener { listener.onItemClick(holder.bindingAdapterPosition, token) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Token>() {
            // Network, contract address and symbol together identify a row, so the same contract
            // on another network is a different row.
            override fun areItemsTheSame(oldItem: Token, newItem: Token) =
                oldItem.netwok == newItem.netwok && oldItem.contractAddress == newItem.contractAddress &&
                    oldItem.symbol == newItem.symbol

            // Token's equals decides whether a row with the same identity is rebound.
            override fun areContentsTheSame(oldItem: Token, newItem: Token) = oldItem == newItem
        }
    }
}
